/*
 * Checks that gallery photos picked in the editor pass through the crop screen into
 * BO_PhotoSortrView's static photoItems, which keeps two at most. pick replays the user's path:
 * camera button, the gallery item, a faked ACTION_PICK result whose content uri serves a stub
 * image file, then EditorTests.crop pressing the given buttons and returning the cropped bitmap.
 * The test checks each crop ratio on the returned bitmap and where the first photo lands. It also
 * checks that a third photo replaces the second and that a cancelled crop adds nothing.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.BO_PhotoSortrView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.SortrItem;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 10 job 2: gallery photos go through the crop screen into the frame, two at most. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPhotoTest {
    private BO_Activty_EditImage editor;

    @Test
    public void croppedPhotosArePlacedTwoAtMost() throws Exception {
        editor = EditorTests.open("21", "frame_1.png");
        Bitmap first = pick(R.id.button16_9, R.id.buttonDone);
        // cameraBitmap holds the picked picture before cropping. The 16:9 crop keeps its full
        // width, so a 1600-wide picture gives a height of round(1600 * 9 / 16f) = 900.
        int width = BO_Activty_EditImage.cameraBitmap.getWidth();
        assertEquals(Math.round(width * 9 / 16f), first.getHeight());
        assertEquals(1, BO_PhotoSortrView.photoItems.size());
        SortrItem placed = BO_PhotoSortrView.photoItems.get(0);
        // The first photo's centre lies at least 100 px inside both side edges of the sorter's
        // display width.
        assertTrue(placed.centerX >= 100 && placed.centerX <= editor.photoSorter.displayWidth - 100);

        Bitmap second = pick(R.id.button9_16, R.id.buttonDone);
        // For 9:16 the height is kept and the width derived: a 1600-high crop must be 900 wide.
        assertEquals(Math.round(second.getHeight() * 9 / 16f), second.getWidth());
        assertEquals(2, BO_PhotoSortrView.photoItems.size());
        // A third photo takes the last one's place; a cancelled crop places nothing.
        Bitmap third = pick(R.id.button1_1, R.id.buttonDone);
        assertEquals(third.getWidth(), third.getHeight());
        pick(R.id.buttonFree, R.id.buttonCancel);
        assertEquals(2, BO_PhotoSortrView.photoItems.size());
        // assertSame compares the exact bitmap objects: the first stays in slot 0, and the third
        // took slot 1 from the second.
        assertSame(first, bitmapOf(0));
        assertSame(third, bitmapOf(1));
    }

    private static Bitmap bitmapOf(int slot) {
        // The slot's drawable must be a BitmapDrawable, or the cast fails.
        return ((BitmapDrawable) BO_PhotoSortrView.photoItems.get(slot).drawable).getBitmap();
    }

    // Camera button, "Choose From Gallery", a picked picture, then the crop screen's buttons.
    private Bitmap pick(int... cropButtons) throws Exception {
        editor.findViewById(R.id.ll_camera).performClick();
        // Item index 1 of the chooser dialog is the gallery entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Taking the recorded for-result intent lets the test check the pick action and reply to
        // that same request.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // The shadow resolver serves the stub file for this uri. The supplier opens a new stream
        // on each call, so every read starts at the beginning; the path is relative to the working
        // directory.
        shadowOf(editor.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream("stubs/data/img/dual_1.png");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // Delivers RESULT_OK with the uri to the editor's onActivityResult under the pick's own
        // request code.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return EditorTests.crop(editor, cropButtons);
    }
}
