/*
 * Lets tests wait for the app's background work, which runs on real threads while Robolectric's
 * main looper stays paused. Each round sleeps real time and then advances the looper by the same
 * 50 ms, so callbacks posted from those threads run. until polls a condition, settle waits a fixed
 * time, and configStored waits for the start-up config.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.AppPreferences;
import app.ads.HttpClientHolder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** Runs the main looper while the app's background requests (the start's config, the list tasks) finish. */
final class FrameWaits {

    static void until(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. If the condition never holds, the loop
        // just ends and the caller's asserts report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A final idle runs whatever the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives requests that should not happen the time to arrive. */
    static void settle() throws InterruptedException {
        // Ten rounds, half a second in all, with no condition to end early.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The application's start has stored the backend's config (ads off). */
    static void configStored() throws InterruptedException {
        // Needs both parts: the stored "IsAdShow" key shows the config was saved, and no running
        // calls on the client's OkHttp dispatcher means no start-up request is still in flight.
        until(() -> AppPreferences.preferences.contains("IsAdShow")
                && ((OkHttpClient) HttpClientHolder.client.callFactory()).dispatcher().runningCallsCount() == 0);
    }
}
