package app.frame.ui;

import android.content.DialogInterface;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Save_Activity;

/**
 * Negative button of the rate dialog. It only closes the dialog.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = BO_Save_Activity.DEFAULT_VALUE;
        dialogInterface.dismiss();
    }
}
