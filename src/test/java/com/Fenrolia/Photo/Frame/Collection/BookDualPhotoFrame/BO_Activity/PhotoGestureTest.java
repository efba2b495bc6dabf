/*
 * Checks touch handling in the editor's photo sorter. A photo placed through onActivityResult from
 * a cached 200x100 bitmap must move with one finger and scale and rotate with two. Its border1
 * must follow its bounds and angle, and a tap beside it must clear the static hideBorders flag.
 * touch builds one MotionEvent with a pointer per x,y pair and dispatches it to
 * photoSortrContainer, so events take the same path as real touches.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.api.ImageCache;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.BO_BorderView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.BO_PhotoSortrView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.SortrItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10 job 4: a placed photo moves, scales and rotates under the fingers; its border follows. */
@RunWith(RobolectricTestRunner.class)
public class PhotoGestureTest {
    private View area;

    @Test
    public void photoFollowsTheFingersAndTapShowsBorders() throws Exception {
        BO_Activty_EditImage editor = EditorTests.open("21", "frame_1.png");
        ImageCache.cachedBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // The editor takes the photo for this result from ImageCache.cachedBitmap; the result
        // carries no data.
        editor.onActivityResult(98, Activity.RESULT_OK, null);
        area = editor.photoSortrContainer;
        SortrItem photo = BO_PhotoSortrView.photoItems.get(0);
        // The drop point is random and the container takes the frame's shape once the frame has
        // loaded: start from the container's centre so every finger stays on the photo area.
        photo.centerX = area.getWidth() / 2f - 15;
        photo.centerY = area.getHeight() / 2f - 10;
        float x = photo.centerX, y = photo.centerY, scale = photo.scale;

        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(MotionEvent.ACTION_UP, x + 30, y + 20);
        // A one-finger drag moves the centre by the finger's delta, from (x,y) to (x+30,y+20).
        assertEquals(x + 30, photo.centerX, 0.01);
        assertEquals(y + 20, photo.centerY, 0.01);

        // Two fingers 20 px apart on the photo end 40 px apart and turned a quarter: twice the
        // size, a quarter turn (radians).
        x = photo.centerX;
        y = photo.centerY;
        touch(MotionEvent.ACTION_DOWN, x - 10, y);
        // The pointer index 1, shifted into the action bits, marks the second pointer as the one
        // going down. Both pointers' positions are sent.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 10, y, x + 10, y);
        // Trace: the fingers start 20 px apart along x (x-10 to x+10) and end 40 px apart along y
        // (y-20 to y+20). That gives a scale ratio of 40 / 20 = 2, and the line between them turns
        // from horizontal to vertical, π/2.
        touch(MotionEvent.ACTION_MOVE, x, y - 20, x, y + 20);
        assertEquals(2 * scale, photo.scale, 0.01);
        assertEquals(Math.PI / 2, photo.angle, 0.01);

        // Drawing the sorter updates the border positions; a 10x10 canvas is enough because only
        // that side effect is checked.
        editor.photoSorter.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        BO_BorderView border = editor.photoSorter.border1;
        // The border holds whole pixels, so the photo's float bounds are truncated before
        // comparing.
        assertEquals((int) photo.left(), border.left);
        assertEquals((int) photo.right(), border.right);
        assertEquals(photo.angle, border.angle, 0.001);

        // The save dialog hides the borders; a tap beside the photo shows them again.
        BO_PhotoSortrView.hideBorders = true;
        // (1,1) lies near the container's top-left corner, away from the photo placed near the
        // centre.
        touch(MotionEvent.ACTION_DOWN, 1, 1);
        touch(MotionEvent.ACTION_UP, 1, 1);
        // The idle lets any work the tap posted run before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BO_PhotoSortrView.hideBorders);
    }

    private void touch(int action, float... xy) {
        // One pointer per pair of values; an odd trailing value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indices, so index 1 in a pointer action refers to id 1.
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // Down time, event time, meta state, device, edge flags, source and flags are all 0, and
        // the x and y precision are 1; only action, count and pointers vary.
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
