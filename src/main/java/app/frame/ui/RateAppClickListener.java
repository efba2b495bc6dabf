/*
 * Serves as click listener for both a view and a dialog button, and both routes call
 * openStorePage. That method checks the active network, then opens the app's store listing through
 * a market URI. It falls back to the web listing when no app handles that URI. The view route then
 * dismisses the dialog unless the activity is finishing.
 */
package app.frame.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Save_Activity;

/**
 * Opens the app's Google Play page (or the web page as fallback) when online, otherwise
 * shows a toast; then dismisses the dialog. As the fallback review dialog's positive button it
 * only opens the page; that dialog closes itself.
 */
public final class RateAppClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final BO_Save_Activity activity;
    public final Dialog dialog;

    public RateAppClickListener(BO_Save_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        openStorePage();
    }

    @Override
    public void onClick(View view) {
        openStorePage();
        if (activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    public void openStorePage() {
        ConnectivityManager connectivityM = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityM.getActiveNetworkInfo();
        // The device counts as online when a network is connected or still connecting. No active
        // network counts as offline.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (isConnected) {
            StringBuilder uriStringBuilder = new StringBuilder();
            uriStringBuilder.append("market://details?id=");
            uriStringBuilder.append(activity.getPackageName());
            Uri uri = Uri.parse(uriStringBuilder.toString());
            Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_DOCUMENT together with MULTIPLE_TASK opens the store in its own task rather than
            // on top of this activity's task.
            gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                activity.startActivity(gotoMarket);
            } catch (ActivityNotFoundException e) {
                StringBuilder uriStringBuilder2 = new StringBuilder();
                uriStringBuilder2.append("http://play.google.com/store/apps/details?id=");
                uriStringBuilder2.append(activity.getPackageName());
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(uriStringBuilder2.toString())));
            }
        } else {
            Toast.makeText(activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
