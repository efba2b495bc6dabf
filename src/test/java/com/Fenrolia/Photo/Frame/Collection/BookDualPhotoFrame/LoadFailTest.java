package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import app.ads.HttpClientHolder;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Splash_Activity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 2: the backend can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class LoadFailTest {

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
        HttpClientHolder.client = null;
        MyAppControl.baseUrl = setting.getScheme() + "://" + setting.getHost() + ":" + port + "/";
        HttpClientHolder.getClient();
        MyAppControl.appOpenAdManager = null;
        Robolectric.buildActivity(BO_Splash_Activity.class).setup();

        MyAppControl.initApi();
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
    }
}
