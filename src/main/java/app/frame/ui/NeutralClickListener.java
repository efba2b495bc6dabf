package app.frame.ui;

import android.content.DialogInterface;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Save_Activity;

/**
 * Neutral button of the rate dialog. It closes the dialog and does nothing else.
 */
public final class NeutralClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = BO_Save_Activity.DEFAULT_VALUE;
        dialogInterface.dismiss();
    }
}
