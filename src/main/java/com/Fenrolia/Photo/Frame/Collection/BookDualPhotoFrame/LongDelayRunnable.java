/*
 * Runnable whose run does nothing; AppConfigResponseHandler posts it after 6000 ms when
 * useShortDelay is false.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame;

public final class LongDelayRunnable implements Runnable {
    @Override
    public void run() {
    }
}
