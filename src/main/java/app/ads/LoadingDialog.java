/*
 * A progress dialog in the app's ProgressDialog style whose onCreate replaces the standard view
 * with a custom progress layout. LinkLauncher keeps an instance in loadingDialog and closes it
 * through dismissLoadingDialog.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

public final class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.ProgressDialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bo_dialog_progressview);
        getWindow().setLayout(-1, -1);
    }
}
