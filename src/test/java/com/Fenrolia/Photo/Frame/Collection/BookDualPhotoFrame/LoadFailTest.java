/*
 * Checks, under Robolectric, how the app reacts to a backend it cannot reach and to a config body
 * that lacks its object. The first test points the shared client at a port freed just before use,
 * sets up the splash screen, calls initApi and turns the main looper until an alert dialog shows,
 * dismisses it with btappOk, then checks that a failing checkAppVersion opens no new dialog once
 * the screen is destroyed. MyAppControl and HttpClientHolder hold static state that all tests
 * share, so each test sets the fields it relies on.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import app.ads.HttpClientHolder;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Splash_Activity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import retrofit2.Response;

/** Job 2: the backend can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class LoadFailTest {

    /**
     * Clears the client bound to the dead port so that it does not outlive this class.
     */
    @After
    public void forgetClient() {
        HttpClientHolder.client = null;
    }

    @Test
    public void unreachableBackendShowsLoadFailDialogAndOkDismissesIt() throws Exception {
        // The base-URL setting's host, on a port that nothing listens on.
        URI setting = URI.create(System.getProperty("backend.url"));
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName(setting.getHost()))) {
            port = socket.getLocalPort();
        }
        // The client is cleared before baseUrl changes and getClient runs after it, so the holder
        // is filled only once the URL points at the dead port.
        HttpClientHolder.client = null;
        MyAppControl.baseUrl = setting.getScheme() + "://" + setting.getHost() + ":" + port + "/";
        HttpClientHolder.getClient();
        MyAppControl.appOpenAdManager = null;
        ActivityController<BO_Splash_Activity> splash = Robolectric.buildActivity(BO_Splash_Activity.class).setup();

        MyAppControl.initApi();
        // Polls up to 100 times at 100 ms, about ten seconds in all. The failure comes
        // asynchronously, hence the sleep, and idle() then runs whatever has been posted to the
        // main looper, so the loop ends as soon as a dialog exists.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btappOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Once the screen is destroyed it is let go, and a check failing then shows no dialog.
        splash.pause().stop().destroy();
        assertNull(MyAppControl.currentActivity);
        // Drains callbacks still pending from initApi first, so a late dialog from them cannot be
        // taken for one that checkAppVersion opened.
        settle();
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        MyAppControl.checkAppVersion();
        settle();
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
    }

    // Lets the requests in flight end and their answers run.
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aConfigBodyWithoutItsObjectOpensNothing() {
        // Both fields are static and may still hold values from the other test, so they are set
        // before the handler runs.
        MyAppControl.appLoaded = false;
        MyAppControl.configFailCount = 0;
        // The handler is called directly, so its call argument can be null; the body's media type
        // is null as well.
        new AppConfigResponseHandler().onResponse(null, Response.success(ResponseBody.create(null, "{}")));
        assertFalse(MyAppControl.appLoaded);
    }
}
