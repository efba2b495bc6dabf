/*
 * Click handler for the dialog's cancel control. It cancels the dialog, which fires any cancel
 * listener, then finishes the save screen.
 */
package app.frame.ui;

import android.app.Dialog;
import android.view.View;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Save_Activity;

/**
 * Cancels the dialog and finishes the save screen.
 */
public final class SaveCancelClickListener implements View.OnClickListener {
    public final BO_Save_Activity activity;
    public final Dialog dialog;

    public SaveCancelClickListener(BO_Save_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelled before finish, so it is closed while its activity is still
        // alive.
        dialog.cancel();
        activity.finish();
    }
}
