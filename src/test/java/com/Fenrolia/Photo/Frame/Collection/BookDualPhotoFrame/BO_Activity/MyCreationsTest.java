/*
 * Checks BO_MyCreationActivity against two JPEGs written into the app-named folder under
 * ScreenTests.pictures(). The grid must list both, newer first. A row's icon opens
 * BO_Show_my_Creation with the image. Share sends a chooser wrapping an image ACTION_SEND with a
 * content uri, and delete removes the file only after the dialog's yes. Rows come straight from
 * the grid's adapter, so clicks work without layout. save writes the files; clickInLatestDialog
 * presses a button in the latest dialog and checks that the dialog closed.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8 job 2: my creations lists, opens, shares and deletes the saved images. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {

    @Test
    public void listsNewestFirstOpensSharesAndDeletesAfterConfirm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File dir = new File(ScreenTests.pictures(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // The second file is both written later and named later. Row 0 must be that newer file, as
        // the share and first delete checks show.
        File older = save(dir, "20240101_090000.jpg");
        File newer = save(dir, "20240102_090000.jpg");

        BO_MyCreationActivity screen = Robolectric.buildActivity(BO_MyCreationActivity.class).setup().get();
        GridView grid = screen.gridView;
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // This row view is reused for the share and the first two delete clicks, all aimed at the
        // newer file.
        View row = row(grid, 0);

        row.findViewById(R.id.imgIcon).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(BO_Show_my_Creation.class.getName(), open.getComponent().getClassName());
        // Builds the viewer from the recorded intent to check it really shows an image.
        BO_Show_my_Creation full = Robolectric.buildActivity(BO_Show_my_Creation.class, open).setup().get();
        assertNotNull(((ImageView) full.findViewById(R.id.show_image)).getDrawable());

        row.findViewById(R.id.share).performClick();
        // Share starts a chooser; its EXTRA_INTENT holds the actual send.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(newer.getName()));

        row.findViewById(R.id.delete).performClick();
        // "No" closes the dialog and leaves both the file and the count unchanged.
        clickInLatestDialog(R.id.delete_no);
        assertTrue(newer.exists());
        assertEquals(2, grid.getAdapter().getCount());

        row.findViewById(R.id.delete).performClick();
        clickInLatestDialog(R.id.delete_yes);
        assertFalse(newer.exists());
        assertEquals(1, grid.getAdapter().getCount());

        // A new row is fetched, because after the first delete position 0 holds the older file.
        row(grid, 0).findViewById(R.id.delete).performClick();
        clickInLatestDialog(R.id.delete_yes);
        assertFalse(older.exists());
        // With no files left, the empty image replaces the grid.
        assertEquals(View.VISIBLE, screen.emptyImage.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    private static View row(GridView grid, int position) {
        // With a null convertView the adapter builds a new row on every call.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static void clickInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // Each dialog button must also dismiss its dialog.
        assertFalse(dialog.isShowing());
    }

    private static File save(File dir, String name) throws Exception {
        // The mkdirs result is ignored, since the folder exists after the first call.
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The screen leaves out files of 1 KB or less.
            out.write(new byte[2048]);
        }
        return file;
    }
}
