/*
 * Opens the image editor through EditorTests and checks its frame strip. Pressing the frame button
 * fills the static BO_Activty_EditImage.frameList one page at a time. A frame whose adStatus is
 * "off" is applied at once and its view count rises, while an "on" frame only opens a preview
 * whose button applies it. frame finds a listed frame by ad status, and tap simulates tapping that
 * frame in the strip's adapter.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.collage.FrameAdapter;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import model.AdItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 10 job 5: the frame strip lists the category's frames page by page; a tap frames it. */
@RunWith(RobolectricTestRunner.class)
public class FrameStripTest {
    private BO_Activty_EditImage editor;

    @Test
    public void framesPageByPageAndTapsPutThemInTheFrame() throws Exception {
        editor = EditorTests.open("21", "dual_1.png");
        // Each press waits for one more page: six frames after the first press, eight after the
        // second.
        editor.frameButton.performClick();
        EditorTests.waitFor(() -> BO_Activty_EditImage.frameList.size() == 6);
        editor.frameButton.performClick();
        EditorTests.waitFor(() -> BO_Activty_EditImage.frameList.size() == 8);
        assertEquals(8, BO_Activty_EditImage.frameList.size());
        assertEquals(View.VISIBLE, editor.serviceItemRecyclerView.getVisibility());

        // A free frame: in the picture (portrait, where the first was landscape), view counted.
        AdItem free = frame("off");
        // viewCount is kept as a string, so it is parsed first. A count of "12" must read "13"
        // after the tap.
        int views = Integer.parseInt(free.viewCount);
        tap(free);
        // Both the counter update and the frame image load finish asynchronously, so the wait
        // needs both conditions before the asserts.
        EditorTests.waitFor(() -> free.viewCount.equals(String.valueOf(views + 1))
                && EditorTests.loaded(editor.photoFrame.getDrawable(), 90) != null);
        assertEquals(String.valueOf(views + 1), free.viewCount);
        assertNotNull(EditorTests.loaded(editor.photoFrame.getDrawable(), 90));
        assertEquals(free.imageUrl, editor.frameUrl);

        // A locked frame opens its preview; its button runs the rewarded flow, then frames it.
        AdItem locked = frame("on");
        tap(locked);
        // Tapping a locked frame changes nothing in the editor; frameUrl keeps the free frame's
        // url until the preview's button has run.
        assertEquals(free.imageUrl, editor.frameUrl);
        Dialog preview = ShadowDialog.getLatestDialog();
        preview.findViewById(R.id.showim).performClick();
        EditorTests.waitFor(() -> locked.imageUrl.equals(editor.frameUrl));
        assertEquals(locked.imageUrl, editor.frameUrl);
        assertFalse(preview.isShowing());
    }

    /**
     * Returns the first frame in list order with the given status. It fails with an AssertionError
     * when the loaded pages hold none.
     */
    private static AdItem frame(String adStatus) {
        for (AdItem item : BO_Activty_EditImage.frameList) {
            if (adStatus.equals(item.adStatus)) {
                return item;
            }
        }
        throw new AssertionError("no frame with ad " + adStatus);
    }

    private void tap(AdItem item) {
        RecyclerView list = editor.serviceItemRecyclerView;
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binds a new, detached holder at the item's list position instead of looking for a
        // laid-out row. The tap then works whichever rows are on screen; view type 0 is used.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, BO_Activty_EditImage.frameList.indexOf(item));
        ((FrameAdapter.FrameViewHolder) holder).image.performClick();
    }
}
