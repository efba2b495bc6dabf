package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.AppPreferences;

/** Waits for the config that the app's start fetches from the backend stand-in (127.0.0.1:8765). */
final class Backend {
    private Backend() {}

    static void awaitConfig(String key) throws InterruptedException {
        for (int i = 0; i < 100 && !AppPreferences.preferences.contains(key); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!AppPreferences.preferences.contains(key)) {
            throw new AssertionError("no config from the backend stand-in: " + key);
        }
    }
}
