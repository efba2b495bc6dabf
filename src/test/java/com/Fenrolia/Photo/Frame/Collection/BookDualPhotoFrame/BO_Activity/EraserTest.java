/*
 * Places two photos in a dual frame, which starts the background eraser on the first. The test
 * erases by hand and automatically, saves, and follows the restart onto the second photo until the
 * editor receives both erased photos in their slots. place mimics a crop result by putting the
 * bitmap in ImageCache.cachedBitmap and answering request code 98. halves builds mutable 100x100
 * photos split into two colours, and photo reads a slot's bitmap from
 * BO_PhotoSortrView.photoItems. A second editor session repeats the start, to check that the
 * eraser picks up the new photos and that its back button saves.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.EditorTools.drag;
import static com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.EditorTools.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import app.api.ImageCache;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views.BO_ScaleImageView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.BO_PhotoSortrView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Issue 11 job 6: the background eraser on the two placed photos, in turn, and back into the frame. */
@RunWith(RobolectricTestRunner.class)
public class EraserTest {

    @Test
    public void erasesBothPhotosInTurnAndPutsThemBack() throws Exception {
        BO_Activty_EditImage editor = EditorTests.open("21", "cat_classic.png");
        // Set to 100 here and checked unchanged after the editor takes the eraser's answer.
        BO_Activty_EditImage.erasePhotoCode = 100;
        Bitmap first = halves(Color.GREEN, Color.RED);
        Bitmap second = halves(Color.BLUE, Color.YELLOW);
        place(editor, first);
        // Photos go into the slots in placing order: the first into slot 0, the second into slot
        // 1.
        place(editor, second);

        // With the second photo placed, the eraser opens on the first.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The eraser is started for a result with request code 3, and this same intent later
        // carries its answer back.
        assertEquals(3, started.requestCode);
        ActivityController<BO_Activity_EraseImage> erasing = Robolectric.buildActivity(BO_Activity_EraseImage.class, started.intent).setup();
        BO_Activity_EraseImage eraser = erasing.get();
        // The eraser holds the very bitmap placed first.
        assertSame(first, eraser.sourceBitmap);
        BO_ScaleImageView view = eraser.scaleImageView;
        // The view can also be inflated from a layout.
        assertNotNull(new BO_ScaleImageView(eraser, Robolectric.buildAttributeSet().build()).drawCanvas);
        // The view's width stays zero until layout has run on the looper.
        waitFor(() -> view.getWidth() > 0);
        // With ads off the banner is gone: the paint area sits between the header and the tools.
        assertTrue(view.getHeight() > 0 && eraser.findViewById(R.id.paintlayout).getHeight() > 0);

        // Manual erase: a stroke, undone and redone.
        eraser.eraserView.performClick();
        // One drag adds one saved path; undo removes it and redo puts it back.
        drag(view, 30, 150, 60, 160);
        assertEquals(1, view.savedPaths.size());
        eraser.undoButton.performClick();
        assertEquals(0, view.savedPaths.size());
        eraser.redoButton.performClick();
        assertEquals(1, view.savedPaths.size());

        // Automatic erase: a tap clears every pixel near the colour under the brush (green here).
        eraser.autoEraseView.performClick();
        // Adding offsetDistance to the finger's y puts the brush over pixel (20, 20).
        drag(view, 20, 20 + view.offsetDistance);
        assertEquals(0, view.sourceBitmap.getPixel(20, 20));
        // (5, 90) is far from the tap but also green, while (80, 20) is red in the right half, so
        // the whole green area is cleared and the red is not.
        assertEquals(0, view.sourceBitmap.getPixel(5, 90));
        assertEquals(Color.RED, view.sourceBitmap.getPixel(80, 20));
        eraser.undoButton.performClick();
        // Undo restores the green pixel; redo clears it again and the red stays.
        assertEquals(Color.GREEN, view.sourceBitmap.getPixel(20, 20));
        eraser.redoButton.performClick();
        assertEquals(0, view.sourceBitmap.getPixel(20, 20));
        assertEquals(Color.RED, view.sourceBitmap.getPixel(80, 20));

        // Done puts the first photo back and opens the eraser on the second.
        eraser.saveImage(null);
        // Two seconds of looper time let the save's posted work finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(eraser.isFinishing());
        // The erased result replaces the original photo in slot 0 before the eraser restarts.
        assertSame(BO_Activity_EraseImage.firstResultBitmap, photo(0));
        Intent next = shadowOf(eraser).getNextStartedActivity();
        // The restart passes the editor's request on; the finished screen leaves the editor's photo whole.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // Running the finished screen through pause, stop and destroy performs its teardown before
        // the recycled check.
        erasing.pause().stop().destroy();
        assertFalse(first.isRecycled());
        // The forwarded intent opens a second eraser, which works on the second placed photo.
        BO_Activity_EraseImage eraser2 = Robolectric.buildActivity(BO_Activity_EraseImage.class, next).setup().get();
        assertSame(second, eraser2.sourceBitmap);
        eraser2.saveImage(null);
        waitFor(eraser2::isFinishing);
        // Only the last eraser's result reaches the editor, and it must be RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(eraser2).getResultCode());

        // The editor, back on top, takes the eraser's answer: both erased photos are in the frame.
        shadowOf(editor).receiveResult(started.intent, shadowOf(eraser2).getResultCode(), shadowOf(eraser2).getResultIntent());
        // Both result bitmaps are statics on BO_Activity_EraseImage, set by the two saves.
        assertSame(BO_Activity_EraseImage.firstResultBitmap, photo(0));
        assertSame(BO_Activity_EraseImage.secondResultBitmap, photo(1));
        assertEquals(100, BO_Activty_EditImage.erasePhotoCode);

        // A second dual frame in the same run: the eraser opens on this session's photos, and its
        // header back saves like Done.
        editor = EditorTests.open("21", "cat_classic.png");
        Bitmap third = halves(Color.CYAN, Color.MAGENTA);
        Bitmap fourth = halves(Color.BLACK, Color.WHITE);
        place(editor, third);
        place(editor, fourth);
        // This time the started intent is used directly, without checking its request code.
        BO_Activity_EraseImage eraser3 = Robolectric.buildActivity(BO_Activity_EraseImage.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        assertSame(third, eraser3.sourceBitmap);
        // The header back button takes the same save path: slot 0 gets the erased result and the
        // next eraser is started.
        eraser3.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(eraser3.isFinishing());
        assertSame(BO_Activity_EraseImage.firstResultBitmap, photo(0));
        next = shadowOf(eraser3).getNextStartedActivity();
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // The restart carries this session's second photo, not one from the first session.
        assertSame(fourth, Robolectric.buildActivity(BO_Activity_EraseImage.class, next).setup().get().sourceBitmap);
    }

    /** The crop screen's answer: the photo in ImageCache, code 98. */
    private static void place(BO_Activty_EditImage editor, Bitmap photo) {
        // The crop start is only consumed, never run; the test answers in the crop screen's place.
        Intent crop = new Intent(editor, BO_Activity_ImageCut.class);
        editor.startActivityForResult(crop, 98);
        shadowOf(editor).getNextStartedActivity();
        ImageCache.cachedBitmap = photo;
        // An empty OK intent is enough, since the photo travels through the cache.
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    private static Bitmap photo(int slot) {
        return ((BitmapDrawable) BO_PhotoSortrView.photoItems.get(slot).drawable).getBitmap();
    }

    private static Bitmap halves(int left, int right) {
        int[] pixels = new int[100 * 100];
        for (int row = 0; row < 100; row++) {
            // In each row, columns 0–49 get the left colour and columns 50–99 the right.
            Arrays.fill(pixels, row * 100, row * 100 + 50, left);
            Arrays.fill(pixels, row * 100 + 50, row * 100 + 100, right);
        }
        // createBitmap from an int array gives an immutable bitmap, and copy with true returns a
        // mutable one whose pixels the eraser can clear.
        return Bitmap.createBitmap(pixels, 100, 100, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }
}
