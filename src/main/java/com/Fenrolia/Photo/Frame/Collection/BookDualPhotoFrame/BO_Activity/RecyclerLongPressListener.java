/*
 * Gesture listener for a RecyclerView that claims single taps and, on a long press, finds the
 * child view under the touch point and looks up its adapter position.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {
  public final BO_Activity_Main.GestureListenerHolder.ItemClickListener listener;
  public final RecyclerView recyclerView;

  public RecyclerLongPressListener(RecyclerView recyclerView, FrameCategoryListener listener) {
    this.recyclerView = recyclerView;
    this.listener = listener;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    // Returning true marks every single tap as handled by this listener.
    return true;
  }


  @Override
  public void onLongPress(MotionEvent e) {
    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

    // Nothing happens when the press lands between items, where there is no child, or when no
    // listener was given.
    if (child != null && listener != null) {
      recyclerView.getChildAdapterPosition(child);
    }
  }
}
