package app.frame.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_EraseImage;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.ByteArrayOutputStream;

/**
 * Stores the erased bitmap in the editor's first or second image slot. After the
 * first image the eraser is started again for the second one; after the second
 * image the result is returned to the editor.
 */
public final class EraseImageRunnable implements Runnable {
    public final BO_Activity_EraseImage activity;

    public EraseImageRunnable(BO_Activity_EraseImage activity) {
        this.activity = activity;
    }

    /**
     * erasePhotoCode works as a two-step toggle: 100 means the first image is pending and 101 the
     * second. Any other value stores nothing but still dismisses the progress dialog.
     */
    @Override
    public void run() {
        if (BO_Activty_EditImage.erasePhotoCode == 100) {
            // Flipped first so that the restarted eraser treats its image as the second one.
            BO_Activty_EditImage.erasePhotoCode = 101;
            BO_Activity_EraseImage.firstResultBitmap = activity.scaleImageView.getErasedBitmap();
            Log.e("#bt", String.valueOf(BO_Activity_EraseImage.firstResultBitmap));
            // When the view yields no bitmap, the drawing cache of the first child of paintlayout
            // is used instead, so that child must exist.
            if (BO_Activity_EraseImage.firstResultBitmap == null) {
                RelativeLayout temp = activity.findViewById(R.id.paintlayout);
                View rootView = temp.getChildAt(0);
                rootView.setDrawingCacheEnabled(true);
                BO_Activity_EraseImage.firstResultBitmap = rootView.getDrawingCache();
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            BO_Activity_EraseImage.firstResultBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            Log.e("#byteArray100", String.valueOf(byteArray.length));
            BitmapDrawable erasedDrawable = new BitmapDrawable(activity.getResources(), BO_Activity_EraseImage.firstResultBitmap);
            Log.e("#retum", String.valueOf(erasedDrawable));
            BO_Activty_EditImage.photoSorter.updateImage(0, activity.getApplicationContext(), erasedDrawable);
            // The eraser starts a fresh instance of itself for the second image, passing on the
            // editor's result request, and this instance finishes.
            Intent intent = new Intent(activity.getApplicationContext(), BO_Activity_EraseImage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(intent);
            activity.finish();
        } else if (BO_Activty_EditImage.erasePhotoCode == 101) {
            BO_Activty_EditImage.erasePhotoCode = 100;
            BO_Activity_EraseImage.secondResultBitmap = activity.scaleImageView.getErasedBitmap();
            Log.e("#bt", String.valueOf(BO_Activity_EraseImage.secondResultBitmap));
            if (BO_Activity_EraseImage.secondResultBitmap == null) {
                RelativeLayout temp = activity.findViewById(R.id.paintlayout);
                View rootView = temp.getChildAt(0);
                rootView.setDrawingCacheEnabled(true);
                BO_Activity_EraseImage.secondResultBitmap = rootView.getDrawingCache();
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            BO_Activity_EraseImage.secondResultBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            Log.e("#byteArray101", String.valueOf(byteArray.length));
            BitmapDrawable erasedDrawable = new BitmapDrawable(activity.getResources(), BO_Activity_EraseImage.secondResultBitmap);
            Log.e("#retum11", String.valueOf(erasedDrawable));
            BO_Activty_EditImage.photoSorter.updateImage(1, activity.getApplicationContext(), erasedDrawable);
            Intent intent = new Intent(activity.getApplicationContext(), BO_Activty_EditImage.class);
            // The result intent carries no extras; both images reach the editor through
            // photoSorter slots 0 and 1.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        // Runs on every path, after finish has already been requested.
        activity.progressDialog.dismiss();
    }
}
