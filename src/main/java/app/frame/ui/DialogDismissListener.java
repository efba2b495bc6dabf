package app.frame.ui;

import android.content.DialogInterface;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Save_Activity;

/**
 * Dismiss listener for the rate dialog. It takes no action when the dialog closes.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int defaultValue = BO_Save_Activity.DEFAULT_VALUE;
    }
}
