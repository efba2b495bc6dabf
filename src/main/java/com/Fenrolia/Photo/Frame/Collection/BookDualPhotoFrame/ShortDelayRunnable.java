/*
 * Runnable with an empty run, posted by AppConfigResponseHandler after 5000 ms.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame;

public final class ShortDelayRunnable implements Runnable {
    @Override
    public void run() {
    }
}
