/*
 * Checks BO_Activity_Main's in-app update handling. The day's first launch creates an update
 * manager and stores today's date under "Update", so a second launch that day gets none. The test
 * then swaps the activity's updateManager for the Play library's FakeAppUpdateManager and
 * registers the activity's updateListener. It passes the fake's update info to ResultDispatcher
 * and drives the fake through acceptance and download. Finally it checks that the snackbar's
 * action starts the install.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import app.frame.ui.ResultDispatcher;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 8 job 7: the daily update check, and a downloaded update installed from the snackbar. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Test
    public void checksOnTheDaysFirstLaunchAndInstallsFromTheSnackbar() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        BO_Activity_Main first = Robolectric.buildActivity(BO_Activity_Main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(first.updateManager);
        // The activity stores the date with pattern "dd-MMM-yyyy" in the default locale.
        // Formatting today's date the same way makes the check hold on any day, except when the
        // run spans midnight.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()),
                first.getSharedPreferences("Update", Context.MODE_PRIVATE).getString("date", null));
        // No Play Store here: the check ends without starting anything.
        assertNull(shadowOf(first).getNextStartedActivity());
        BO_Activity_Main later = Robolectric.buildActivity(BO_Activity_Main.class).setup().get();
        // Same day, so this launch skips the check and leaves updateManager null.
        assertNull(later.updateManager);
        // An update flow's failure that reaches such a later instance is let be.
        later.onActivityResult(123, Activity.RESULT_FIRST_USER, null);

        // The Play library's own fake stands in for the store from here on.
        FakeAppUpdateManager store = new FakeAppUpdateManager(first);
        first.updateManager = store;
        store.registerListener(first.updateListener);
        // Gives the fake an available update with version code 2.
        store.setUpdateAvailable(2);
        // The dispatcher gets the fake's update info and must start a flow, which the fake shows
        // as its confirmation dialog.
        store.getAppUpdateInfo().addOnSuccessListener(new ResultDispatcher(first));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isConfirmationDialogVisible());
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        // Idling delivers the install-state callbacks to updateListener on the main thread, which
        // shows the snackbar.
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = first.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", message.getText().toString());
        // Before the action is pressed, no install has started.
        assertFalse(store.isInstallSplashScreenVisible());
        first.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(store.isInstallSplashScreenVisible());
    }
}
