package app.frame.ui;

import android.app.Activity;

import app.ads.AdManager;
import app.api.ImageCache;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_ImageCut;

/**
 * Stores the cropped image in {@link app.api.ImageCache} and returns RESULT_OK to the
 * calling activity.
 */
public final class CropDoneCallback implements AdManager.AdCallback {
    public final BO_Activity_ImageCut activity;

    public CropDoneCallback(BO_Activity_ImageCut activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        // The bitmap is handed over through a static field, not the result intent. The caller must
        // read ImageCache.cachedBitmap after RESULT_OK.
        ImageCache.cachedBitmap = activity.cropView.getCroppedBitmap();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
