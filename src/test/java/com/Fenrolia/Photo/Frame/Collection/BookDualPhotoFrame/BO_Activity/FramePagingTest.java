/*
 * Drives BO_App_Frame_Activity under Robolectric to check that a category's frames load in pages
 * as the list scrolls, and that an empty category or a missing connection shows its message
 * instead of the list. Each test first waits in FrameWaits.configStored for the start-up config to
 * be stored. It then opens the activity through open, which passes the category id and a name as
 * intent extras. FrameWaits.until polls the activity's public fields (items, noDataFlag,
 * pageNumber) while it runs the main looper. assertMessage holds the checks shared by both message
 * states.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: a category's frames page by page; an empty category and no connection show their messages. */
@RunWith(RobolectricTestRunner.class)
public class FramePagingTest {

    @Test
    public void scrollingToTheEndAppendsTheNextPageUntilTheLastOne() throws Exception {
        FrameWaits.configStored();
        BO_App_Frame_Activity frames = open("21");
        // The first page arrives from a background request, so the test waits for a non-empty list
        // rather than a fixed time.
        FrameWaits.until(() -> frames.items.size() > 0);
        assertEquals(6, frames.items.size());
        assertEquals("201", frames.items.get(0).id);

        // Scrolling to index 5, the last row of the six-item first page, triggers the next
        // request. The test expects two more frames (6 + 2 = 8, ending at "208") and noDataFlag
        // set once that shorter page is in.
        frames.recyclerView.scrollToPosition(5);
        FrameWaits.until(() -> frames.noDataFlag);
        assertEquals(8, frames.items.size());
        assertEquals("208", frames.items.get(7).id);
        assertEquals(8, frames.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, frames.recyclerView.getVisibility());
        assertEquals(View.GONE, frames.emptyLayout.getVisibility());

        // A settle instead of an until, because nothing should happen here. pageNumber staying at
        // 3 and the list at 8 shows that reaching the last row fetched no further page.
        frames.recyclerView.scrollToPosition(7);
        FrameWaits.settle();
        assertEquals(3, frames.pageNumber);
        assertEquals(8, frames.items.size());
    }

    @Test
    public void anEmptyCategoryAndNoConnectionShowTheirMessages() throws Exception {
        FrameWaits.configStored();
        BO_App_Frame_Activity empty = open("33");
        FrameWaits.until(() -> empty.noDataFlag);
        assertMessage(empty, R.string.err_no_quotes_found);

        // The shadow ConnectivityManager reports no active network. The config is already stored,
        // so the next activity differs from the first only in its connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertMessage(open("21"), R.string.err_internet_not_conn);
    }

    /**
     * Builds the activity through create, start and resume, with the "catid" and "catName" extras
     * it reads.
     */
    private static BO_App_Frame_Activity open(String catid) {
        Intent intent = new Intent().putExtra("catid", catid).putExtra("catName", "Frames");
        return Robolectric.buildActivity(BO_App_Frame_Activity.class, intent).setup().get();
    }

    /**
     * Checks the message state: message layout shown, list hidden, tv_empty holding the given
     * string and no items kept.
     */
    private static void assertMessage(BO_App_Frame_Activity frames, int message) {
        assertEquals(View.VISIBLE, frames.emptyLayout.getVisibility());
        assertEquals(View.GONE, frames.recyclerView.getVisibility());
        assertEquals(frames.getString(message), ((TextView) frames.findViewById(R.id.tv_empty)).getText().toString());
        assertTrue(frames.items.isEmpty());
    }
}
