package app.frame.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Dismisses the given dialog when one of its buttons is clicked.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // Dismisses the captured dialog whichever button was pressed; which is ignored.
        dialog.dismiss();
    }
}
