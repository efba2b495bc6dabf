/*
 * Checks the editor's magic decorations. The effects button fills serviceItemRecyclerView3 with
 * sets. Tapping set 1 or 2 makes drawView stamp that set's images wherever drags on the static
 * stickerView go, and item 0 clears them. Each round draws drawView onto a Robolectric canvas and
 * reads the shadow's text description of the draw calls to see which images were drawn and where.
 * tapItem brings a row into view, taps its image and waits for the draw view to be laid out.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.EditorTools.drag;
import static com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.EditorTools.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.collage.MagicAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 11 job 3: the magic decorations stamp where the finger taps and drags; "none" clears. */
@RunWith(RobolectricTestRunner.class)
public class MagicTest {

    @Test
    public void eachSetStampsItsImagesWhereTheFingerGoesAndNoneClears() throws Exception {
        BO_Activty_EditImage editor = EditorTests.open("21", "cat_classic.png");
        editor.onClick(editor.effectsButton);
        // Rows are created asynchronously, so the wait ensures a holder can be found before the
        // first tap.
        waitFor(() -> editor.serviceItemRecyclerView3.getChildCount() > 0);
        assertEquals(View.VISIBLE, editor.serviceItemRecyclerView3.getVisibility());
        // Hearts, then bubbles: each set stamps its own images at the tap and along the drag.
        String[] sets = {"hrt", "bub"};
        // Round i expects sets[i - 1] and not sets[2 - i]. In round 1 "hrt" must be drawn and
        // "bub" not; round 2 is the reverse.
        for (int set = 1; set <= 2; set++) {
            tapItem(editor, set);
            drag(BO_Activty_EditImage.stickerView, 50, 60);
            // After the single-point drag and the three-point drag, drawView must hold three
            // points. The description must show stamps at (50,60), (120,110) and (140,130); the
            // drag's first position (100,100) is not checked.
            drag(BO_Activty_EditImage.stickerView, 100, 100, 120, 110, 140, 130);
            assertEquals(3, editor.drawView.points.size());
            // A new 300x300 canvas each round keeps the description to this round's draw calls.
            Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
            editor.drawView.draw(canvas);
            String drawn = shadowOf(canvas).getDescription();
            assertTrue(drawn, drawn.contains(sets[set - 1]) && !drawn.contains(sets[2 - set]));
            assertTrue(drawn, drawn.contains("at (50,60)") && drawn.contains("at (120,110)") && drawn.contains("at (140,130)"));
        }
        // The first set's stamps stay in the picture under the second.
        assertNotNull(((BitmapDrawable) editor.magicImage.getDrawable()).getBitmap());

        // "none" clears the decorations and stops stamping.
        tapItem(editor, 0);
        // Clearing keeps a BitmapDrawable on magicImage but with a null bitmap.
        assertNull(((BitmapDrawable) editor.magicImage.getDrawable()).getBitmap());
        // With drawView detached from its parent, a later drag stores no points.
        assertNull(editor.drawView.getParent());
        drag(BO_Activty_EditImage.stickerView, 50, 60);
        assertEquals(0, editor.drawView.points.size());
    }

    private static void tapItem(BO_Activty_EditImage editor, int position) throws Exception {
        editor.serviceItemRecyclerView3.scrollToPosition(position);
        // findViewHolderForAdapterPosition returns null until the scroll has been laid out, so the
        // test waits before casting.
        waitFor(() -> editor.serviceItemRecyclerView3.findViewHolderForAdapterPosition(position) != null);
        MagicAdapter.MagicViewHolder holder = (MagicAdapter.MagicViewHolder)
                editor.serviceItemRecyclerView3.findViewHolderForAdapterPosition(position);
        holder.image.performClick();
        // Item 0 is "none", which detaches the draw view so its width never grows. The condition
        // lets that position pass at once.
        waitFor(() -> editor.drawView.getWidth() > 0 || position == 0);
    }
}
