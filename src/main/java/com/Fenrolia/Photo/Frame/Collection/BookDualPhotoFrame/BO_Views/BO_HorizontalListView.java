/*
 * When the data changes, a child is built for every adapter item at once, with no recycling. Every
 * onLayout then measures all children, clamps the scroll and places them in a row shifted left by
 * scrollOffset. The GestureDetector turns drags into scrollOffset changes followed by a new
 * layout, and it matches taps to a child by x position. The observer is registered for each
 * adapter in setAdapter and marks the children stale, so the next onLayout rebuilds them.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that lays its adapter's items out side by side and scrolls sideways; a tap on an item
 * reaches the OnItemClickListener.
 */
public class BO_HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private int scrollOffset;
    // Items are fetched from the adapter again only after a data change, not on every layout.
    private boolean dataChanged;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }
    };
    private final GestureDetector gestures;

    public BO_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down lets the detector receive the moves and taps that
                // follow it.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the distance from the previous event to this one, so a drag to the left
                // (positive dx) raises the offset and reveals items further right. onLayout clamps
                // the result.
                scrollOffset += (int) dx;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child index i is the adapter position, because children are added in adapter
                // order and never reordered.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        // A new adapter starts at the left end, and its items are built on the next layout.
        scrollOffset = 0;
        dataChanged = true;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            removeAllViewsInLayout();
            return;
        }
        int height = bottom - top;
        if (dataChanged) {
            dataChanged = false;
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertView is always null, so every item view is created again on each rebuild.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, -1, params != null ? params
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
            }
        }
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getLayoutParams().width;
            // A positive width in the item's layout params fixes its width. WRAP_CONTENT or
            // MATCH_PARENT, which are negative, let the item take its natural width. The height is
            // always the list's height.
            child.measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            total += child.getMeasuredWidth();
        }
        // The offset is kept between 0 and the overflow. Example: items totalling 1500 px in a
        // 1000 px list allow 0 to 500. Items narrower than the list force 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, total - (right - left)));
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
