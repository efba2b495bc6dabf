/*
 * Waits for the stored config and grants the media, camera and notification permissions. It then
 * taps the main screen's dual photo frame entry and opens the frames screen with the intent that
 * tap started. The frames screen must list the frames of the category stored under category_ID;
 * the test expects two of them, the first with id 341.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import app.ads.AppPreferences;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: Dual photo frame on the main menu lists the frames of the config's category_ID. */
@RunWith(RobolectricTestRunner.class)
public class DualPhotoFrameTest {

    @Test
    public void dualPhotoFrameListsTheConfiguredCategorysFrames() throws Exception {
        FrameWaits.configStored();
        // The permissions are granted up front so the main screen finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        BO_Activity_Main main = Robolectric.buildActivity(BO_Activity_Main.class).setup().get();
        main.findViewById(R.id.dual_photo_frame).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BO_App_Frame_Activity.class.getName(), intent.getComponent().getClassName());

        BO_App_Frame_Activity frames = Robolectric.buildActivity(BO_App_Frame_Activity.class, intent).setup().get();
        // The list fills after background loading, so the test polls until an item appears.
        FrameWaits.until(() -> frames.items.size() > 0);
        assertEquals(AppPreferences.preferences.getString("category_ID", ""), BO_App_Frame_Activity.categoryId);
        assertEquals(2, frames.items.size());
        assertEquals("341", frames.items.get(0).id);
        assertEquals(main.getString(R.string.title), frames.titleText.getText().toString());
    }
}
