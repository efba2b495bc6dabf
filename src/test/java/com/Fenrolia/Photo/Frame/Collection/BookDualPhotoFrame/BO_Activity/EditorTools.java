/*
 * Touch and wait helpers for the editor tools' tests. drag turns a flat list of x, y pairs into
 * one gesture, and waitFor polls while moving the main looper's clock forward so that delayed
 * posts run.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the editor tools' tests: a finger, waiting on the looper. */
final class EditorTools {
    /** One finger: down at the first point, moves through the others, up at the last. */
    static void drag(View view, float... xy) {
        // All events share this down time, and each later event's time grows by 5 ms per array
        // index: with six values, the pair at index 2 is at down + 10 and the up is at down + 30.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        // With a single pair no move is sent, only down and up, which makes a tap.
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 5 * i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 5 * xy.length, MotionEvent.ACTION_UP,
                xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each of 50 ms real sleep plus 50 ms of looper time, about five
        // seconds; a timeout returns without failing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
