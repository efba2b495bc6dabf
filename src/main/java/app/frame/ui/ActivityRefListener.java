/*
 * Keeps a final reference to the sticker activity and implements the ActivityRef interface,
 * declaring no methods of its own.
 */
package app.frame.ui;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_CatStickerActivity;

public final class ActivityRefListener implements interfaces.ActivityRef {
    public final BO_CatStickerActivity activity;

    public ActivityRefListener(BO_CatStickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }
}
