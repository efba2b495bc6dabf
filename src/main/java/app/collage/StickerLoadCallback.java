package app.collage;

import com.squareup.picasso.Callback;

/**
 * Passed for every sticker load; neither outcome needs handling.
 */
public final class StickerLoadCallback implements Callback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
