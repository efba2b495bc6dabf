/*
 * Walks the sticker flow between the editor and BO_CatStickerActivity. openPicker starts the
 * picker from the editor's emoticons button with request code 155 and builds it from that intent.
 * returnResult hands the finished picker's result back to the editor. The test checks that backing
 * out adds nothing and that the categories and their paged stickers arrive. It also checks that a
 * tapped sticker appears centred on the stickerView layer, moves with a drag, scales and rotates
 * by one corner, and is deleted by the opposite corner. A locked category loads only after its
 * preview dialog is confirmed.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.EditorTools.drag;
import static com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.EditorTools.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_CreateSticker.BO_Custom_StickerView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import model.Quote;
import model.QuoteCategory;
import sticker.StickerDrawable;

/** Issue 11 job 1: the sticker picker on the backend stand-in, and the sticker layer. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    @Test
    public void pickedStickerIsCentredAndMovesScalesRotatesAndDeletes() throws Exception {
        BO_Activty_EditImage editor = EditorTests.open("21", "cat_classic.png");
        BO_Custom_StickerView layer = BO_Activty_EditImage.stickerView;

        // Back from the picker adds nothing.
        BO_CatStickerActivity picker = openPicker(editor);
        // Back finishes the picker, and returnResult then passes the picker's result code and
        // intent to the editor.
        picker.backButton.performClick();
        returnResult(editor, picker);
        assertEquals(0, layer.stickers.size());

        // The backend's sticker categories; the first one's stickers come page by page (6, then 2).
        picker = openPicker(editor);
        List<String> names = new ArrayList<>();
        for (QuoteCategory category : picker.catItems) {
            names.add(category.name);
        }
        assertEquals(List.of("Shapes", "Gems", "Dots"), names);
        BO_CatStickerActivity shown = picker;
        tapCategory(picker, 0);
        // Pages load in the background, and shown is a final copy for the lambda. Waiting for 8
        // items and for the secondary loading text to be hidden means both pages, 6 and 2
        // stickers, have arrived.
        waitFor(() -> shown.stickerItems.size() >= 8 && shown.loadingTextSecondary.getVisibility() == View.GONE);
        HashSet<String> ids = new HashSet<>();
        for (Quote quote : picker.stickerItems) {
            ids.add(quote.id);
        }
        assertEquals(8, picker.stickerItems.size());
        // An id set as large as the list means the second page repeats nothing from the first.
        assertEquals(8, ids.size());
        assertEquals(View.VISIBLE, picker.imageRecycler.getVisibility());

        // A tap on the second sticker returns it; it appears at the layer's centre.
        View second = picker.imageRecycler.getLayoutManager().findViewByPosition(1);
        // A single-point drag acts as a tap on the recycler's second item.
        drag(picker.imageRecycler, second.getX() + 5, second.getY() + 5);
        assertEquals(picker.stickerItems.get(1).title, BO_CatStickerActivity.selectedImageUrl);
        returnResult(editor, picker);
        waitFor(() -> layer.stickers.size() == 1);
        assertEquals(1, layer.stickers.size());
        StickerDrawable sticker = layer.stickers.get(0);
        // The new sticker sits at the layer's centre, for example (200, 150) on a 400 by 300
        // layer.
        assertEquals(layer.getWidth() / 2f, sticker.centerX, 0.01);
        assertEquals(layer.getHeight() / 2f, sticker.centerY, 0.01);

        // It follows one finger.
        float x = sticker.centerX, y = sticker.centerY;
        drag(layer, x, y, x + 20, y + 10);
        assertEquals(x + 20, sticker.centerX, 0.01);
        assertEquals(y + 10, sticker.centerY, 0.01);

        // The bottom-right handle scales and rotates it: dragged to twice the distance at 90 degrees.
        x = sticker.centerX;
        y = sticker.centerY;
        // (hx, hy) is the bottom-right corner: the centre plus half the width and half the height,
        // while the sticker is still unrotated.
        float hx = x + sticker.halfWidth(), hy = y + sticker.halfHeight();
        float scale = sticker.scale;
        // The target is the handle's offset from the centre, rotated by 90 degrees and doubled. An
        // offset (a, b) becomes (-2b, 2a); for example (30, 20) becomes (-40, 60). The distance
        // doubles and the angle turns by 90.
        drag(layer, hx, hy, x - 2 * (hy - y), y + 2 * (hx - x));
        assertEquals(2 * scale, sticker.scale, 0.01);
        assertEquals(90, sticker.angle, 0.5);

        // The top-left handle (now rotated to the top-right) deletes it.
        double a = Math.toRadians(sticker.angle);
        float dx = -sticker.halfWidth(), dy = -sticker.halfHeight();
        drag(layer, (float) (x + dx * Math.cos(a) - dy * Math.sin(a)), (float) (y + dx * Math.sin(a) + dy * Math.cos(a)));
        assertEquals(0, layer.stickers.size());

        // A locked category opens through its preview dialog and the rewarded flow.
        picker = openPicker(editor);
        // Category index 2 is locked: the tap shows a preview dialog and loads nothing until its
        // showim button is pressed.
        tapCategory(picker, 2);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertEquals(0, picker.stickerItems.size());
        preview.findViewById(R.id.showim).performClick();
        BO_CatStickerActivity locked = picker;
        waitFor(() -> locked.stickerItems.size() == 2);
        // The picker must record the locked category's id, 13, as the last one loaded.
        assertEquals("13", picker.lastCategoryId);
        assertEquals(2, picker.stickerItems.size());
    }

    private static BO_CatStickerActivity openPicker(BO_Activty_EditImage editor) throws Exception {
        editor.onClick(editor.emoticonsButton);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The editor must start the picker for a result with request code 155.
        assertEquals(155, started.requestCode);
        BO_CatStickerActivity picker = Robolectric.buildActivity(BO_CatStickerActivity.class, started.intent).setup().get();
        // The category adapter is set only once the categories arrive, so the picker is handed
        // back only after that.
        waitFor(() -> picker.categoryAdapter != null);
        return picker;
    }

    private static void tapCategory(BO_CatStickerActivity picker, int position) throws Exception {
        RecyclerView.ViewHolder holder = picker.categoryRecycler.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
    }

    /**
     * The request is looked up by an intent naming the picker class. The result code and data the
     * picker set before finishing are then delivered to the editor.
     */
    private static void returnResult(BO_Activty_EditImage editor, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(new Intent(editor, BO_CatStickerActivity.class),
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
