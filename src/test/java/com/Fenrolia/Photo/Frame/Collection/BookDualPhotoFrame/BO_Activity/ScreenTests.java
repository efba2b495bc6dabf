/*
 * Shared helpers for the screen tests. awaitConfig blocks until the app's start-up fetch has
 * stored a given key in AppPreferences. pictures points external storage at one temporary folder
 * and empties the app's folder in it on every call.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import app.ads.AppPreferences;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The screens' tests: the config the app's start fetches, and the device's Pictures folder. */
final class ScreenTests {
    private ScreenTests() {}

    // Waits for the config that the app's start fetches from the backend stand-in (127.0.0.1:8765).
    static void awaitConfig(String key) throws InterruptedException {
        // Up to 100 rounds of 100 ms, about ten seconds, idling the main looper each round so the
        // queued callbacks that store the config can run.
        for (int i = 0; i < 100 && !AppPreferences.preferences.contains(key); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test at once rather than let it run without the key.
        if (!AppPreferences.preferences.contains(key)) {
            throw new AssertionError("no config from the backend stand-in: " + key);
        }
    }

    /**
     * Created on the first call and kept for the whole run, as pictures explains.
     */
    private static File storage;

    // As on a device, Pictures sits in the external storage that the FileProvider's path names.
    // FileProvider keeps the first root it reads for the whole run, so every test gets the same
    // storage, with the app's folder emptied.
    static File pictures() throws IOException {
        if (storage == null) {
            storage = Files.createTempDirectory("storage").toFile();
        }
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // listFiles gives null when the app folder doesn't exist yet, and the loop then deletes
        // nothing; only files directly inside the folder are removed.
        File[] saved = new File(pictures, RuntimeEnvironment.getApplication().getString(R.string.app_name)).listFiles();
        for (File file : saved == null ? new File[0] : saved) {
            file.delete();
        }
        return pictures;
    }
}
