package app.frame.ui;

import android.content.Intent;

import androidx.appcompat.app.AlertController;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Save_Activity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import dialogs.AlertDialogBuilder;
import review.ReviewInfo;
import review.ReviewManager;
import review.ReviewResultReceiver;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;
import tasks.Tasks;

/**
 * Handles the review-info request. On success it starts the in-app review flow, and on failure it
 * shows a rate-the-app dialog.
 */
public final class RateDialogCallback implements OnCompleteListener {
    public final BO_Save_Activity activity;

    @Override
    public final void onComplete(Task task) {
        TaskImpl resultTask;
        TaskCompletionSource completionSource;
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            ReviewManager reviewManager = this.activity.reviewManager;
            // When the flow should be skipped, a task that is already complete is used instead.
            // The same completion listener is then attached on both paths.
            if (reviewInfo.shouldSkipFlow()) {
                resultTask = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(this.activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.getConfirmationIntent());
                // The system UI visibility is read from the decor view at the moment of launch.
                intent.putExtra("window_flags", this.activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                completionSource = new TaskCompletionSource<>();
                // The receiver completes completionSource, so resultTask finishes only when the
                // review screen reports back through reviewManager's handler.
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, completionSource));
                this.activity.startActivity(intent);
                resultTask = completionSource.task;
            }
            resultTask.addOnCompleteListener(new android.support.v4.media.b_2());
            return;
        }
        // The failure dialog has positive, negative and neutral buttons. Only the positive
        // listener is given the activity.
        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
        AlertController.b_2 params = builder.a;
        params.d = params.a.getText(R.string.rate_app_title);
        builder.a.f = builder.a.a.getText(R.string.rate_app_message);
        PositiveClickListener positiveClickListener = new PositiveClickListener(this.activity);
        builder.a.g = builder.a.a.getText(R.string.rate_btn_pos);
        builder.a.h = positiveClickListener;
        DismissClickListener2 dismissClickListener2 = new DismissClickListener2();
        builder.a.i = builder.a.a.getText(R.string.rate_btn_neg);
        builder.a.j = dismissClickListener2;
        NeutralClickListener neutralClickListener = new NeutralClickListener();
        builder.a.k = builder.a.a.getText(R.string.rate_btn_nut);
        builder.a.l = neutralClickListener;
        DialogDismissListener dialogDismissListener = new DialogDismissListener();
        AlertController.b_2 params2 = builder.a;
        params2.n = dialogDismissListener;
        builder.a().show();
    }

    public RateDialogCallback(BO_Save_Activity saveActivity) {
        this.activity = saveActivity;
    }
}
