/*
 * Handles the result of requesting in-app review info for the save screen. On success it launches
 * the Play review flow with that info. On failure it falls back to an AlertDialog asking the user
 * to rate the app: the positive button uses RateAppClickListener, the negative and neutral buttons
 * only dismiss, and the dismiss listener does nothing.
 */
package app.frame.ui;

import androidx.appcompat.app.AlertDialog;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Save_Activity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class RateDialogCallback implements OnCompleteListener<ReviewInfo> {
    public final BO_Save_Activity activity;

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            ReviewManager reviewManager = this.activity.reviewManager;
            reviewManager.launchReviewFlow(this.activity, reviewInfo);
            // Returning here keeps the fallback dialog from appearing on top of the review flow
            // that was just launched.
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.rate_app_title);
        builder.setMessage(R.string.rate_app_message);
        RateAppClickListener positiveClickListener = new RateAppClickListener(this.activity, null);
        builder.setPositiveButton(R.string.rate_btn_pos, positiveClickListener);
        DismissClickListener2 dismissClickListener2 = new DismissClickListener2();
        builder.setNegativeButton(R.string.rate_btn_neg, dismissClickListener2);
        NeutralClickListener neutralClickListener = new NeutralClickListener();
        builder.setNeutralButton(R.string.rate_btn_nut, neutralClickListener);
        DialogDismissListener dialogDismissListener = new DialogDismissListener();
        builder.setOnDismissListener(dialogDismissListener);
        builder.create().show();
    }

    public RateDialogCallback(BO_Save_Activity saveActivity) {
        this.activity = saveActivity;
    }
}
