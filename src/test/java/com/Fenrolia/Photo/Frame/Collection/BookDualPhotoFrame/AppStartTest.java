/*
 * Launches the splash screen twice in one process and checks which config keys each launch stores
 * in the shared preferences. It also checks that both launches go on to BO_Activity_Main after a
 * delay, and that MyAppControl's app open ad manager completes two shows in a row. Each wait goes
 * through waitFor and settled: waitFor sleeps and drains the main looper, and settled checks that
 * the HTTP client has no call running, so the assertions come after the responses are handled.
 * Statics on MyAppControl and LinkLauncher are reset by hand because they outlive a launch.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import app.ads.AppPreferences;
import app.ads.HttpClientHolder;
import app.ads.LinkLauncher;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_Main;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Splash_Activity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1, the app's start (README): needs the backend stand-in on the base URL. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstLaunchStoresConfigAndSecondTakesShortPath() throws Exception {
        // This is the app's own preferences object, so keys written by the splash are read
        // directly.
        SharedPreferences prefs = AppPreferences.preferences;
        // First launch: onCreate has asked for checkupdate; nothing is stored yet, and the statics
        // start as in a new process.
        MyAppControl.appOpenAdManager = null;
        MyAppControl.customApiService = null;
        LinkLauncher.browserLinks.clear();
        BO_Splash_Activity splash = Robolectric.buildActivity(BO_Splash_Activity.class).setup().get();
        // Waits for the config key, then a recorded browser link, then no running HTTP call, so
        // the reads below come after the calls have ended.
        waitFor(() -> prefs.contains("checkupdate") && !LinkLauncher.browserLinks.isEmpty() && settled());
        assertNotEquals("", prefs.getString("checkupdate", ""));
        assertNotEquals("", prefs.getString("Customlink", ""));
        assertNotEquals("", prefs.getString("EmailID", ""));
        // -1 as default only shows whether the int key was written; any stored value passes.
        assertNotEquals(-1, prefs.getInt("IsAdShow", -1));
        assertNotEquals(-1, prefs.getInt("Activity_Home", -1));
        assertFalse(LinkLauncher.browserLinks.isEmpty());
        // Advancing the main looper's clock by six seconds lets a delayed start posted by the
        // splash run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(BO_Activity_Main.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Second launch: checkupdate matches, so only Customlink and Customphpfile are stored again.
        prefs.edit().remove("Customlink").remove("Customphpfile").remove("EmailID").commit();
        // Only the ad manager is cleared; customApiService keeps its first-launch value.
        MyAppControl.appOpenAdManager = null;
        splash = Robolectric.buildActivity(BO_Splash_Activity.class).setup().get();
        MyAppControl.initApi(); // what onCreate runs at a process start
        waitFor(() -> prefs.contains("Customphpfile") && settled());
        assertNotEquals("", prefs.getString("Customlink", ""));
        // EmailID was removed before this launch, so its absence shows this pass skipped the full
        // store.
        assertFalse(prefs.contains("EmailID"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(BO_Activity_Main.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // That start made the app open ad manager: an ad shown and dismissed lets the next one show.
        int[] completed = {0};
        // Each round installs a fresh fake ad and stamps loadTime with the current time; completed
        // counts the callbacks showAd runs.
        for (int i = 0; i < 2; i++) {
            // The fake ad keeps the callback the manager registers and dismisses at once on show,
            // so a whole show cycle runs synchronously.
            MyAppControl.appOpenAdManager.appOpenAd = new AppOpenAd() {
                FullScreenContentCallback callback;

                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void show(Activity activity) {
                    callback.onAdDismissedFullScreenContent();
                }
            };
            MyAppControl.appOpenAdManager.loadTime = new Date().getTime();
            MyAppControl.appOpenAdManager.showAd(splash, () -> completed[0]++);
        }
        assertEquals(2, completed[0]);
    }

    private static boolean settled() {
        // The cast expects the call factory to be an OkHttpClient; a running count of zero means
        // no call on it is in progress.
        return ((OkHttpClient) HttpClientHolder.client.callFactory()).dispatcher().runningCallsCount() == 0;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about ten seconds, draining the main looper between
        // sleeps; a timeout returns quietly and leaves the failure to the assertions that follow.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final idle runs anything posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
