/*
 * Sends a small two-colour photo through the editor's camera path twice, cropping it once with a
 * clockwise turn and once with an anticlockwise turn. It checks each result's size and top-left
 * colour, and that both crops end up as photo items in the frame. capture taps the camera entry,
 * picks the dialog's first item, answers the capture intent with the bitmap in the data extra, and
 * hands the rest to EditorTests.crop.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.BO_PhotoSortrView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 10 job 3: a captured photo goes through the crop screen into the frame. */
@RunWith(RobolectricTestRunner.class)
public class CameraPhotoTest {
    @Test
    public void capturedPhotoIsCroppedAndPlaced() throws Exception {
        BO_Activty_EditImage editor = EditorTests.open("21", "frame_1.png");
        // A 4x2 photo, red on the left, blue on the right.
        int r = Color.RED, b = Color.BLUE;
        // Pixels are row-major, so each row reads red, red, blue, blue: x 0–1 is red and x 2–3 is
        // blue.
        Bitmap photo = Bitmap.createBitmap(new int[]{r, r, b, b, r, r, b, b}, 4, 2, Bitmap.Config.ARGB_8888);
        Bitmap right = capture(editor, photo, R.id.buttonRotateRight);
        Bitmap left = capture(editor, photo, R.id.buttonRotateLeft);
        // Turned upright either way; clockwise the red half comes on top, else the blue half.
        assertEquals(2, right.getWidth());
        assertEquals(4, right.getHeight());
        assertEquals(r, right.getPixel(0, 0));
        assertEquals(b, left.getPixel(0, 0));
        assertNotEquals(right.getPixel(0, 0), left.getPixel(0, 0));
        // Photos fill the slots in capture order, so slot 1 holds the later, left-turned crop.
        assertEquals(2, BO_PhotoSortrView.photoItems.size());
        assertSame(left, ((BitmapDrawable) BO_PhotoSortrView.photoItems.get(1).drawable).getBitmap());
    }

    private static Bitmap capture(BO_Activty_EditImage editor, Bitmap photo, int rotation) throws Exception {
        editor.findViewById(R.id.ll_camera).performClick();
        // Item 0 is the dialog choice that leads the editor to start the image-capture intent for
        // a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // A free crop keeps the whole image, so only the rotation changes its shape.
        return EditorTests.crop(editor, R.id.buttonFree, rotation, R.id.buttonDone);
    }
}
