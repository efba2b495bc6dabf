/*
 * A one-shot pre-draw listener that sets a RelativeLayout's layout params to a fixed width and
 * height, requests a new layout, and lets the current draw proceed.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {

    public final RelativeLayout layout;
    public final int width;
    public final int height;


    public PreDrawSizeListener(RelativeLayout layout, int width, int height) {

        this.layout = layout;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself first, so the resize happens only on the first pre-draw
        // pass.
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        layout.getLayoutParams().width = width;
        layout.getLayoutParams().height = height;
        layout.requestLayout();
        return true;

    }
}
