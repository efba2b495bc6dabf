/*
 * Unlocks the shared sticker view on a tap, undoing the lock set before each capture.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import android.view.View;

public final class StickerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        BO_Activty_EditImage.stickerView.setLocked(false);
    }
}
