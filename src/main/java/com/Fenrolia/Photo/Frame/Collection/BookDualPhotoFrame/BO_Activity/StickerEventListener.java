/*
 * Serves as the sticker view's event listener, set in onCreate, and declares no members of its
 * own.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_CreateSticker.BO_Custom_StickerView;

public final class StickerEventListener implements BO_Custom_StickerView.StickerEventListener {
}
