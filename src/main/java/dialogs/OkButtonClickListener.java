package dialogs;

import android.app.AlertDialog;
import android.view.View;

/**
 * OK button of the load-fail dialog: dismisses it.
 */
public final class OkButtonClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public OkButtonClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
