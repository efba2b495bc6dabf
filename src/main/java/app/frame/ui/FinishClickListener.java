/*
 * Handles a click that ends the save screen: it closes the given dialog, hides the edit screen's
 * shared watermark layout and finishes the save activity.
 */
package app.frame.ui;

import android.app.Dialog;
import android.view.View;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Save_Activity;

public final class FinishClickListener implements View.OnClickListener {
    public final BO_Save_Activity activity;
    public final Dialog dialog;

    public FinishClickListener(BO_Save_Activity saveActivity, Dialog dialog) {
        this.activity = saveActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BO_Save_Activity saveActivity = this.activity;
        // The dialog is dismissed only while the activity is not already finishing, because
        // Android can throw when a dialog's window outlives its activity.
        if (saveActivity != null && !saveActivity.isFinishing()) {
            this.dialog.dismiss();
        }
        // 8 is View.GONE; the watermark layout is a static field on the edit screen, so hiding it
        // here is seen by that screen too.
        BO_Activty_EditImage.watermarkLayout.setVisibility(8);
        this.activity.finish();
    }
}
