/*
 * Drives the editor's save dialog through its three buttons and checks what each one does. The two
 * save buttons each write a JPEG with a timestamp name into the app-named Pictures folder and
 * start BO_Save_Activity. They differ only in whether watermarkLayout is visible, so the two files
 * must decode to different images. Cancel closes the dialog and restores the borders and the save
 * button. downloads reads frame 202's total_download from the backend, and the two saves must
 * raise it by exactly two. The second test puts a plain file where the folder should be, and a
 * failed write must be neither media-scanned nor followed by the save screen.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import app.api.AppConstants;
import app.api.HttpHelper;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.BO_PhotoSortrView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** Issue 10 job 6: save with or without the watermark, or cancel; and the media scan. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    /**
     * Set at the start of each test, because saveDialog, assertSaved and downloads all read it.
     */
    private BO_Activty_EditImage editor;

    @Test
    public void savesWithAndWithoutWatermarkCountsDownloadsAndCancels() throws Exception {
        editor = EditorTests.open("21", "frame_1.png");
        // The frames screen leaves the opened frame's id here.
        AppConstants.selectedFrameId = "202";
        // Read before any save, so the check below is relative to whatever count the backend
        // already holds.
        long downloads = downloads();
        // Polls until EditorTests.loaded finds the frame's drawable, so the saves below work on a
        // loaded frame.
        EditorTests.waitFor(() -> EditorTests.loaded(editor.photoFrame.getDrawable(), 90) != null);

        Dialog dialog = saveDialog();
        dialog.findViewById(R.id.adssave).performClick();
        Bitmap watermarked = assertSaved(View.VISIBLE);
        dialog = saveDialog();
        dialog.findViewById(R.id.free_save).performClick();
        // The watermarked and plain saves must decode to different bitmaps; assertSaved for GONE
        // checks the second file and the screen it starts.
        assertFalse(watermarked.sameAs(assertSaved(View.GONE)));
        // The count rises asynchronously, so it is polled before the exact check; if downloads was
        // 5 before, the two saves must make it 7.
        EditorTests.waitFor(() -> downloads() == downloads + 2);
        assertEquals(downloads + 2, downloads());

        dialog = saveDialog();
        // Cancel must undo what opening the dialog did: hideBorders goes back to false, the save
        // button shows again and no screen starts.
        dialog.findViewById(R.id.cancledialog).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(BO_PhotoSortrView.hideBorders);
        assertEquals(View.VISIBLE, editor.saveButton.getVisibility());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void savedImageIsScannedOnceWritten() throws Exception {
        editor = EditorTests.open("21", "frame_1.png");
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.app_name));
        // Creates Pictures first, so that createNewFile below can put a plain file at the app
        // folder's own path.
        folder.getParentFile().mkdirs();
        // A file in the folder's place: nothing can be written, so nothing is scanned.
        assertTrue(folder.createNewFile());
        editor.saveBitmap(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(BO_Activty_EditImage.savedImagePath));
        // Nor does the save dialog open the save screen for it.
        saveDialog().findViewById(R.id.adssave).performClick();
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        // With the blocking file gone, the next save can create the folder, write the image and
        // have it scanned.
        folder.delete();
        editor.saveBitmap(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(BO_Activty_EditImage.savedImagePath));
        assertTrue(new File(BO_Activty_EditImage.savedImagePath).length() > 0);
    }

    /**
     * Clicks save and returns the newest dialog; every path through the dialog starts with
     * hideBorders set to true, which cancel must then undo.
     */
    private Dialog saveDialog() {
        editor.saveButton.performClick();
        assertTrue(BO_PhotoSortrView.hideBorders);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Polls for a started activity because the save screen starts after the click, not during it.
     * It then checks that the started activity is the save screen and that the watermark
     * visibility matches the argument. The file must sit in the app-named folder with a name like
     * 12345678_123456.jpg and be non-empty. The decoded image is returned so the two saves can be
     * compared.
     */
    private Bitmap assertSaved(int watermark) throws InterruptedException {
        EditorTests.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(BO_Save_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(watermark, BO_Activty_EditImage.watermarkLayout.getVisibility());
        File saved = new File(BO_Activty_EditImage.savedImagePath);
        assertEquals(editor.getString(R.string.app_name), saved.getParentFile().getName());
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpg") && saved.length() > 0);
        return BitmapFactory.decodeFile(saved.getPath());
    }

    // The frame's download count as the backend has it.
    private long downloads() {
        try {
            // Asks for page 1 of category 21's frames with request name get_image_quotes_cat_id4,
            // then scans QUOTES_DIARY for id 202, the same id set as selectedFrameId.
            String page = HttpHelper.post(editor.requestHelper.buildRequestBody("get_image_quotes_cat_id4", 1, "", "21"));
            org.json.JSONArray items = new JSONObject(page).getJSONArray("QUOTES_DIARY");
            for (int i = 0; i < items.length(); i++) {
                if ("202".equals(items.getJSONObject(i).optString("id"))) {
                    return items.getJSONObject(i).getLong("total_download");
                }
            }
        } catch (Exception e) {
            // Any network or JSON failure fails the test instead of yielding a count.
            throw new AssertionError(e);
        }
        // Reached only when page 1 lists no frame with id 202.
        throw new AssertionError("frame 202 not listed");
    }
}
