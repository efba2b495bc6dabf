/*
 * Closes the given dialog when the bound view is clicked. The dismiss runs only while the activity
 * is non-null and not finishing; otherwise the click does nothing.
 */
package app.collage;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public DismissDialogListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
