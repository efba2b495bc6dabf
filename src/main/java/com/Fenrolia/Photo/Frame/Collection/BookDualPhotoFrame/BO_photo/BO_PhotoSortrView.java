/*
 * Photos live in the static photoItems list, which the constructor empties, so every instance and
 * caller sees the same set. List order is drawing order, with the last photo on top. onDraw paints
 * the photos, then copies the bounds and angle of the first three photos into border1 to border3
 * and resets any border that has no photo. onTouchEvent picks the topmost photo under the first
 * finger and tracks it until up or cancel. It combines midpoint movement with two-finger scaling
 * and rotation.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Holds the placed photos. One finger moves the photo under it; two fingers scale and rotate it
 * around their midpoint. border1 to border3 follow photos 0 to 2 and draw nothing while
 * hideBorders is set or their slot is empty.
 */
public class BO_PhotoSortrView extends View {
    public static ArrayList<SortrItem> photoItems = new ArrayList<>();
    public static boolean hideBorders;
    // The highest photo index; photoItems holds at most photoLimit + 1 photos.
    public int photoLimit;
    public RelativeLayout borderContainer;
    public BO_BorderView border1;
    public BO_BorderView border2;
    public BO_BorderView border3;
    public int displayWidth;
    public int displayHeight;

    /**
     * This is the photo the current gesture works on. While it is null, moves are not handled.
     */
    private SortrItem touched;
    private float lastX;
    private float lastY;
    /**
     * These are the values when the second finger lands: the finger distance and angle in radians,
     * and the photo's scale and angle at that moment. Later moves are measured against them.
     */
    private float startDistance;
    private float startAngle;
    private float startScale;
    private float startItemAngle;

    public BO_PhotoSortrView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
        // A new editor starts with no photos.
        photoItems.clear();
    }

    // Replaces the photo in slot i, keeping its place, size on screen and angle.
    public void updateImage(int i, Context context, BitmapDrawable drawable) {
        // An index with no photo is ignored.
        if (i >= photoItems.size()) {
            return;
        }
        SortrItem item = photoItems.get(i);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        // The on-screen width is kept. Example: a photo 400 px wide at scale 0.5 (200 px shown),
        // swapped for an 800 px image, gets scale 0.25. The height follows the new image's aspect
        // ratio.
        item.scale = item.scale * item.width / width;
        item.width = width;
        item.height = Math.max(1, drawable.getIntrinsicHeight());
        item.drawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BO_BorderView[] borders = {border1, border2, border3};
        for (int i = 0; i < photoItems.size(); i++) {
            photoItems.get(i).draw(canvas);
        }
        for (int i = 0; i < borders.length; i++) {
            if (borders[i] == null) {
                continue;
            }
            if (i < photoItems.size()) {
                SortrItem item = photoItems.get(i);
                // Borders get the bounds before rotation, and the angle is passed separately.
                borders[i].left = (int) item.left();
                borders[i].top = (int) item.top();
                borders[i].right = (int) item.right();
                borders[i].bottom = (int) item.bottom();
                borders[i].angle = item.angle;
                borders[i].invalidate();
            } else {
                borders[i].reset();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                // The topmost photo under the finger; a touch beside every photo goes to the parent.
                for (int i = photoItems.size() - 1; i >= 0; i--) {
                    if (photoItems.get(i).contains(event.getX(), event.getY())) {
                        touched = photoItems.get(i);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                // Returning false on a miss means no later event of this gesture arrives here.
                return touched != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch. A third finger changes nothing but is
                // still consumed.
                if (touched != null && event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startScale = touched.scale;
                    startItemAngle = touched.angle;
                    lastX = (event.getX(0) + event.getX(1)) / 2;
                    lastY = (event.getY(0) + event.getY(1)) / 2;
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP: {
                // The remaining finger carries on moving from where it is.
                int other = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(other);
                lastY = event.getY(other);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (touched == null) {
                    return false;
                }
                float x = event.getX();
                float y = event.getY();
                // With two or more fingers the midpoint drives the movement, and only pointers 0
                // and 1 count for scale and angle.
                if (event.getPointerCount() >= 2) {
                    x = (event.getX(0) + event.getX(1)) / 2;
                    y = (event.getY(0) + event.getY(1)) / 2;
                    if (startDistance > 0) {
                        // Example: fingers 100 px apart at the start with scale 1.0, now 200 px
                        // apart, give scale 2.0.
                        touched.scale = startScale * distance(event) / startDistance;
                    }
                    touched.angle = startItemAngle + angle(event) - startAngle;
                }
                // With one finger, these same lines drag the photo by the step since the last
                // event.
                touched.centerX += x - lastX;
                touched.centerY += y - lastY;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    /**
     * Returns the direction from pointer 0 to pointer 1 in radians, from -pi to pi.
     */
    private static float angle(MotionEvent event) {
        return (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }
}
