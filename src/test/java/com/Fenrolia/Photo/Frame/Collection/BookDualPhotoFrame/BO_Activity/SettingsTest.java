/*
 * Opens the settings screen once the config holds the privacy key, then clicks each row and reads
 * the intent that click started. About and contact start their screens. Privacy's intent is fed to
 * BO_Privacy_Activity, whose WebView must load the stored privacy URL. Share starts a chooser
 * whose send text ends with this package's store link. Rate opens the store URI, and with no
 * active network it starts nothing and shows a toast instead.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import app.ads.AppPreferences;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 8 job 5: settings open about, privacy (the config's page) and contact; share app; rate. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void rowsOpenScreensShareTheAppAndRateOpensTheStore() throws Exception {
        // The privacy row reads this key, so the screen is built only after the key is stored.
        ScreenTests.awaitConfig("privacy");
        BO_Setting_Activity settings = Robolectric.buildActivity(BO_Setting_Activity.class).setup().get();

        assertEquals(BO_About_Us_Activity.class.getName(), click(settings, R.id.about).getComponent().getClassName());
        assertEquals(BO_Contact_us_Avtivity.class.getName(), click(settings, R.id.contact_rel).getComponent().getClassName());
        Intent privacy = click(settings, R.id.privacy_policy);
        WebView page = Robolectric.buildActivity(BO_Privacy_Activity.class, privacy).setup().get().findViewById(R.id.webview);
        String url = AppPreferences.preferences.getString("privacy", "");
        // The URL must begin with the backend address given by the backend.url system property,
        // not some default.
        assertTrue(url, url.startsWith(System.getProperty("backend.url")));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // Share starts a chooser, and the actual send intent sits in its EXTRA_INTENT.
        Intent share = click(settings, R.id.share_rel).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + settings.getPackageName()));

        assertEquals("market://details?id=" + settings.getPackageName(), click(settings, R.id.rate_rel).getDataString());
        // Once the active network is cleared, the rate row shows a toast and starts no activity.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(click(settings, R.id.rate_rel));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    /**
     * getNextStartedActivity removes the intent from Robolectric's queue, so each click reads only
     * its own intent, or null if it started nothing.
     */
    private static Intent click(BO_Setting_Activity settings, int id) {
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }
}
