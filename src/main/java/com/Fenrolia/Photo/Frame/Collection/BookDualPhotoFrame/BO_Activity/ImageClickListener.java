/*
 * Tapping the photo container turns the sorter borders back on and redraws the sorter through the
 * static photoSorter, undoing the hiding done before saving.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import android.util.Log;
import android.view.View;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.BO_PhotoSortrView;

public final class ImageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        BO_PhotoSortrView.hideBorders = false;
        BO_Activty_EditImage.photoSorter.invalidate();
        Log.e("image_click", "calick");
    }
}
