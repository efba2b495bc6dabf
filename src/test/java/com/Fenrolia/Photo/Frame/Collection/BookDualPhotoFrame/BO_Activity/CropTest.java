/*
 * Loads a 300x200 gradient as the camera bitmap, opens the crop screen, and taps its buttons. Each
 * crop's size and top-left pixel are checked against the source pixel they should come from.
 * pickImage sets the static cameraBitmap and clears ImageCache.cachedBitmap before each test, so
 * Done's answer, or its absence, can be seen. tap clicks a button and reads the crop view's
 * current crop.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.api.ImageCache;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 10, the crop screen: a picked 300x200 image cut by each mode and rotation. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private Bitmap picked;
    private BO_Activity_ImageCut screen;

    @Before
    public void pickImage() {
        // Every pixel tells where it came from: red grows with x, green with y.
        int[] pixels = new int[300 * 200];
        for (int i = 0; i < pixels.length; i++) {
            // Red is x scaled from 0–299 to 0–255, and green is y scaled from 0–199; index 300,
            // for example, is x 0, y 1, giving rgb(0, 1, 0).
            pixels[i] = Color.rgb(i % 300 * 255 / 299, i / 300 * 255 / 199, 0);
        }
        picked = Bitmap.createBitmap(pixels, 300, 200, Bitmap.Config.ARGB_8888);
        BO_Activty_EditImage.cameraBitmap = picked;
        ImageCache.cachedBitmap = null;
        screen = Robolectric.buildActivity(BO_Activity_ImageCut.class).setup().get();
    }

    private Bitmap tap(int button) {
        screen.findViewById(button).performClick();
        return screen.cropView.getCroppedBitmap();
    }

    private static void assertCrop(Bitmap crop, int width, int height, int topLeft) {
        // Width and height are compared as one string, so a failure reports both.
        assertEquals(width + "x" + height, crop.getWidth() + "x" + crop.getHeight());
        assertEquals(topLeft, crop.getPixel(0, 0));
    }

    @Test
    public void eachModeAndRotationChangesTheCropAndDoneHandsItBack() {
        // Each frame is the largest of its ratio, centred on the image.
        assertCrop(tap(R.id.buttonFitImage), 300, 200, picked.getPixel(0, 0));
        // The largest square in 300x200 is 200x200, centred at x = (300 − 200) / 2 = 50.
        assertCrop(tap(R.id.button1_1), 200, 200, picked.getPixel(50, 0));
        assertCrop(tap(R.id.button3_4), 150, 200, picked.getPixel(75, 0));
        // 4:3 at full height is about 266.7 wide, shown as 267, with its left edge near (300 −
        // 266.7) / 2 ≈ 16.7, so pixel 17.
        assertCrop(tap(R.id.button4_3), 267, 200, picked.getPixel(17, 0));
        assertCrop(tap(R.id.button9_16), 113, 200, picked.getPixel(94, 0));
        // 16:9 at full width is 168.75 high, shown as 169, with its top near (200 − 168.75) / 2 ≈
        // 15.6, so row 16.
        assertCrop(tap(R.id.button16_9), 300, 169, picked.getPixel(0, 16));
        // Custom comes out 280x200, 10 px in from each side.
        assertCrop(tap(R.id.buttonCustom), 280, 200, picked.getPixel(10, 0));
        assertCrop(tap(R.id.buttonFree), 300, 200, picked.getPixel(0, 0));
        Bitmap circle = tap(R.id.buttonCircle);
        // The circle crop's corner lies outside the circle and is transparent, while its centre
        // (100, 100) comes from the image's centre (150, 100).
        assertCrop(circle, 200, 200, Color.TRANSPARENT);
        assertEquals(picked.getPixel(150, 100), circle.getPixel(100, 100));

        // Turned right the image stands 200x300, its bottom-left corner now top-left; turned
        // left twice it stands the other way up.
        tap(R.id.buttonFitImage);
        // Turned right, the 300x200 image becomes 200x300, and the original bottom-left (0, 199)
        // is the new top-left.
        assertCrop(tap(R.id.buttonRotateRight), 200, 300, picked.getPixel(0, 199));
        tap(R.id.buttonRotateLeft);
        // Right, then left twice, leaves one net left turn, whose top-left is the original
        // top-right (299, 0).
        assertCrop(tap(R.id.buttonRotateLeft), 200, 300, picked.getPixel(299, 0));

        Bitmap crop = tap(R.id.button1_1);
        // Done should finish with RESULT_OK and leave the crop in ImageCache.cachedBitmap, which
        // is compared by size and corner pixel, not by identity.
        screen.findViewById(R.id.buttonDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertCrop(ImageCache.cachedBitmap, 200, 200, crop.getPixel(0, 0));
    }

    @Test
    public void cancelHandsNothingBack() {
        tap(R.id.button1_1);
        screen.findViewById(R.id.buttonCancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // Cancel leaves the cache as pickImage cleared it.
        assertNull(ImageCache.cachedBitmap);
    }
}
