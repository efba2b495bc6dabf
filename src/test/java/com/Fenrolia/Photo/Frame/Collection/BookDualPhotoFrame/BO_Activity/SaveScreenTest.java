/*
 * Checks BO_Save_Activity when reached from a real save. The editor's save button and the dialog's
 * adssave button save the picture and start the save screen, which is built from that recorded
 * intent. It must show the editor's snapshot bitmap and send the saved file through three
 * app-specific buttons and a chooser. It must also open my creations and the main screen. Its back
 * icon shows a rate dialog: rate opens the store page, and the other two buttons finish the
 * screen. Back on a fresh screen brings an AlertDialog whose positive button also opens the store
 * page.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8 job 3: the save screen after the editor saves: shares, navigation, rate dialog, review. */
@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {
    private BO_Save_Activity save;

    @Test
    public void sharesNavigatesRatesAndFallsBackFromReview() throws Exception {
        ScreenTests.pictures();
        BO_Activty_EditImage editor = EditorTests.open("21", "frame_1.png");
        editor.saveButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.adssave).performClick();
        // Saving finishes asynchronously. peekNextStartedActivity does not consume the intent, so
        // the next line can still take it.
        EditorTests.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        save = Robolectric.buildActivity(BO_Save_Activity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        File saved = new File(BO_Activty_EditImage.savedImagePath);

        // assertSame requires the very bitmap object the editor snapshot, not an equal copy.
        assertSame(BO_Activty_EditImage.snapshotBitmap,
                ((BitmapDrawable) ((ImageView) save.findViewById(R.id.shareimageview)).getDrawable()).getBitmap());
        assertSent(click(R.id.iv_whatsapp), "com.whatsapp", saved);
        assertSent(click(R.id.iv_instagram), "com.instagram.android", saved);
        assertSent(click(R.id.twitter), "com.twitter.android", saved);
        Intent chooser = click(R.id.more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's wrapped send names no package, so app is null.
        assertSent(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null, saved);
        assertEquals(BO_MyCreationActivity.class.getName(), click(R.id.creation).getComponent().getClassName());
        assertEquals(BO_Activity_Main.class.getName(), click(R.id.home__).getComponent().getClassName());

        Dialog rate = rateDialog();
        rate.findViewById(R.id.rate).performClick();
        assertFalse(rate.isShowing());
        // The store page link is built from the running package name.
        assertEquals("market://details?id=" + save.getPackageName(), shadowOf(save).getNextStartedActivity().getDataString());
        for (int button : new int[] {R.id.remindlater, R.id.close}) {
            // Remind-later and close both finish the screen, so each button gets a new instance,
            // built here without an intent.
            save = Robolectric.buildActivity(BO_Save_Activity.class).setup().get();
            rate = rateDialog();
            rate.findViewById(button).performClick();
            assertFalse(rate.isShowing());
            assertTrue(save.isFinishing());
        }

        save = Robolectric.buildActivity(BO_Save_Activity.class).setup().get();
        save.onBackPressed();
        // Until the new dialog appears, getLatestDialog still returns the earlier rate dialog, a
        // plain Dialog; waiting for the AlertDialog type tells them apart.
        EditorTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog fallback = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(fallback.isShowing());
        fallback.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + save.getPackageName(), shadowOf(save).getNextStartedActivity().getDataString());
    }

    private Dialog rateDialog() {
        save.findViewById(R.id.ic_back).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // 600 ms of main-looper time lets the blinker's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The blinker has run: it holds the stars still while it plays their animation.
        assertFalse(rate.findViewById(R.id.star_button3).isEnabled());
        return rate;
    }

    private Intent click(int id) {
        save.findViewById(id).performClick();
        return shadowOf(save).getNextStartedActivity();
    }

    private static void assertSent(Intent send, String app, File saved) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The package pins the send to one app; the generic send from the chooser has none.
        assertEquals(app, send.getPackage());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The content uri's path must end with the saved file's name, tying the share to that
        // file.
        assertTrue(stream.getPath().endsWith(saved.getName()));
    }
}
