/*
 * Helpers for the editor tests. open builds BO_Activty_EditImage with the extras the frames screen
 * passes. crop drives the crop screen the editor has started and feeds its result back. waitFor
 * polls while draining the main looper. Frame URLs are the backend.url system property followed by
 * img/.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;


import app.api.ImageCache;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Opens the editor as the frames screen does, and waits for background work. */
final class EditorTests {
    /**
     * If backend.url is unset, string concatenation makes this start with the text null.
     */
    static final String IMG = System.getProperty("backend.url") + "img/";

    static BO_Activty_EditImage open(String category, String frame) {
        // The editor gets the category id, position 0 and the full frame URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BO_Activty_EditImage.class)
                .putExtra("id", category).putExtra("position", 0).putExtra("frame", IMG + frame);
        return Robolectric.buildActivity(BO_Activty_EditImage.class, intent).setup().get();
    }

    // Runs the crop screen the editor has just started with the given buttons, hands its result
    // back and answers the cropped bitmap.
    static Bitmap crop(BO_Activty_EditImage editor, int... buttons) throws InterruptedException {
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // The crop screen is built from the exact intent the editor started, so it sees the
        // editor's extras.
        ActivityController<BO_Activity_ImageCut> cut = Robolectric.buildActivity(BO_Activity_ImageCut.class, crop.intent).setup();
        for (int button : buttons) {
            cut.get().findViewById(button).performClick();
        }
        // The screen finishes only once a button such as Done has taken effect, which may involve
        // background work.
        waitFor(() -> cut.get().isFinishing());
        // No result intent is passed, because the crop travels through ImageCache.cachedBitmap,
        // which is also what this returns.
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cut.get()).getResultCode(), null);
        return ImageCache.cachedBitmap;
    }

    // The bitmap Glide has put in an ImageView, or null while the placeholder shows.
    static Bitmap loaded(Drawable drawable, int width) {
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        // The width check tells the loaded image apart from a placeholder bitmap of a different
        // size.
        return bitmap != null && bitmap.getWidth() == width ? bitmap : null;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 150 rounds of 100 ms, about 15 seconds, then a final idle; a timeout returns
        // without failing.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
