/*
 * Click handler that closes the given dialog, and does nothing when the activity is null or
 * already finishing. FrameAdapter uses it for the cancel button of its ad dialog.
 */
package app.collage;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;

public final class DialogDismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    public final Activity activity;
    public final Dialog dialog;

    public DialogDismissListener(BO_Activty_EditImage activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
