/*
 * A dialog button listener that only dismisses its dialog, the same action as
 * DismissClickListener2.
 */
package app.frame.ui;

import android.content.DialogInterface;

public final class NeutralClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
