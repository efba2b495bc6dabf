package sticker;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_CreateSticker.BO_Custom_StickerView;

/**
 * Adds a sticker at the centre once the sticker view has been laid out.
 */
public final class AddStickerTask implements Runnable {
    public final BO_Custom_StickerView view;
    public final StickerDrawable sticker;

    public AddStickerTask(BO_Custom_StickerView view, StickerDrawable sticker) {
        this.view = view;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        view.addSticker(sticker, 1);
    }
}
