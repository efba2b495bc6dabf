/*
 * Saves a small blank bitmap through the editor, then opens the share screen, which must show an
 * image and send that same file from every button. Three buttons target fixed app packages. The
 * generic button wraps its send intent in a chooser. Every send must carry a content URI, not a
 * file URI, whose last segment is the saved file's name. Back finishes the screen.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 8 job 4: the share screen shows and shares the image the editor saved. */
@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {

    @Test
    public void showsAndSharesTheSavedImage() throws Exception {
        // Points external storage at the shared temporary folder and empties the app folder before
        // saving.
        ScreenTests.pictures();
        EditorTests.open("21", "frame_1.png").saveBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        Uri saved = Uri.fromFile(new File(BO_Activty_EditImage.savedImagePath));
        BO_Activity_ShareImage share = Robolectric.buildActivity(BO_Activity_ShareImage.class).setup().get();

        assertNotNull(((ImageView) share.findViewById(R.id.finalimg)).getDrawable());
        assertSent(click(share, R.id.iv_whatsapp), "com.whatsapp", saved);
        assertSent(click(share, R.id.iv_hike), "com.bsb.hike", saved);
        assertSent(click(share, R.id.iv_Twitter), "com.twitter.android", saved);
        // The generic share names no package, so null is the expected package.
        assertSent(click(share, R.id.iv_Share_More).getParcelableExtra(Intent.EXTRA_INTENT), null, saved);
        share.findViewById(R.id.ic_back).performClick();
        assertTrue(share.isFinishing());
    }

    private static Intent click(BO_Activity_ShareImage share, int button) {
        share.findViewById(button).performClick();
        return shadowOf(share).getNextStartedActivity();
    }

    /**
     * Only the last path segment is compared: the content URI's path differs from the file path,
     * but both must end in the same file name.
     */
    private static void assertSent(Intent send, String app, Uri saved) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app, send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(saved.getLastPathSegment(), stream.getLastPathSegment());
    }
}
