/*
 * Checks BO_Activity_Main's menu with permissions granted: each button must start its screen with
 * the right extras. With permissions denied, the start button must open the app's settings page
 * and record a request that includes READ_MEDIA_IMAGES. Back must be pressed twice to finish the
 * screen. click taps a view and returns the next activity Robolectric recorded as started.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import app.ads.AppPreferences;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Issue 8 job 1: the main menu's buttons, the permission request, Back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS};

    @Test
    public void buttonsOpenTheirScreensAskForPermissionsAndBackTwiceLeaves() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The dual frame button passes the stored "category_ID" as its string "catid", so the
        // config must be stored before the check.
        ScreenTests.awaitConfig("category_ID");
        BO_Activity_Main main = Robolectric.buildActivity(BO_Activity_Main.class).setup().get();
        ShadowActivity shadow = shadowOf(main);

        Intent start = click(main, R.id.ivstart);
        assertEquals(BO_Frame_main_category.class.getName(), start.getComponent().getClassName());
        // Start and festival pass int extras 2 and 3. getIntExtra's default 0 would show a missing
        // extra.
        assertEquals(2, start.getIntExtra("catid", 0));
        assertEquals(3, click(main, R.id.festival).getIntExtra("catid", 0));
        Intent dual = click(main, R.id.dual_photo_frame);
        assertEquals(BO_App_Frame_Activity.class.getName(), dual.getComponent().getClassName());
        assertEquals(AppPreferences.preferences.getString("category_ID", null), dual.getStringExtra("catid"));
        assertEquals(BO_Setting_Activity.class.getName(), click(main, R.id.more).getComponent().getClassName());
        assertEquals(BO_MyCreationActivity.class.getName(), click(main, R.id.ivalbum).getComponent().getClassName());

        // A new instance, with permissions denied after setup, so the click finds them missing.
        main = Robolectric.buildActivity(BO_Activity_Main.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, click(main, R.id.ivstart).getAction());
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_MEDIA_IMAGES));

        // The first Back must not finish the screen; only the second does.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static Intent click(BO_Activity_Main main, int id) {
        main.findViewById(id).performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so each click reads only
        // its own launch; it is null if nothing started.
        return shadowOf(main).getNextStartedActivity();
    }
}
