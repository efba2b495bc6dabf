/*
 * A dismiss listener whose callback is empty, so setting it on a dialog adds no behaviour on
 * dismissal.
 */
package app.frame.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
