/*
 * Opens BO_Frame_main_category for catid 2 and then catid 3 after the config is stored, waiting
 * until each list shows more than one row. The two lists must differ, and the adapter count must
 * match the loaded items. A synthesized touch on the second visible row must start
 * BO_App_Frame_Activity with that item's name and id as catName and catid. The row itself must
 * show the same name.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: Start and Festival list their sub-categories; a tap opens that sub-category's frames. */
@RunWith(RobolectricTestRunner.class)
public class SubcategoryListTest {

    @Test
    public void startAndFestivalListTheirSubcategoriesAndATapOpensItsFrames() throws Exception {
        FrameWaits.configStored();
        BO_Frame_main_category start = open(2);
        BO_Frame_main_category festival = open(3);
        assertFalse(start.items.isEmpty());
        assertFalse(festival.items.isEmpty());
        // Different first ids show that each screen loaded the list for its own catid.
        assertNotEquals(start.items.get(0).id, festival.items.get(0).id);
        assertEquals(start.items.size(), start.recyclerView.getAdapter().getItemCount());

        // Index 1 is used here, which is why open waits for more than one child.
        View row = start.recyclerView.getChildAt(1);
        tap(start, row);
        Intent frames = shadowOf(start).getNextStartedActivity();
        assertEquals(BO_App_Frame_Activity.class.getName(), frames.getComponent().getClassName());
        assertEquals(start.items.get(1).name, frames.getStringExtra("catName"));
        assertEquals(start.items.get(1).id, frames.getStringExtra("catid"));
        assertEquals(start.items.get(1).name,
                ((TextView) row.findViewById(R.id.textView)).getText().toString());
    }

    private static BO_Frame_main_category open(int catid) throws InterruptedException {
        // The screen receives its category as an int extra named catid.
        Intent intent = new Intent().putExtra("catid", catid);
        BO_Frame_main_category screen = Robolectric.buildActivity(BO_Frame_main_category.class, intent).setup().get();
        FrameWaits.until(() -> screen.recyclerView.getChildCount() > 1);
        return screen;
    }

    /**
     * Row left and top are relative to the recycler, so the centre is in the coordinates
     * dispatchTouchEvent expects. For example, a 400 by 100 row at left 0, top 120 is tapped at
     * (200, 170), with down and up 50 ms apart.
     */
    private static void tap(BO_Frame_main_category screen, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
