package app.frame.ui;

import android.content.IntentSender;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_Main;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Starts the update flow when an update is available and allowed, or shows the update snackbar
 * once an update is downloaded.
 */
public final class ResultDispatcher implements OnSuccessListener<AppUpdateInfo> {
    /**
     * The BO_Activity_Main; anything else throws ClassCastException.
     */
    public final Object source;

    public ResultDispatcher(Object os) {
        this.source = os;
    }

    @Override
    public void onSuccess(AppUpdateInfo result) {
        BO_Activity_Main activity = (BO_Activity_Main) source;
        boolean isUpdateAvailable = result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
        // The flow starts only when an update is available and a flexible update is allowed.
        boolean isFlexibleAllowed = isUpdateAvailable
                && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
        if (isFlexibleAllowed) {
            try {
                activity.updateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                // A failed flow start is only logged, with no retry and no snackbar.
                e.printStackTrace();
            }
        } else if (result.installStatus() == InstallStatus.DOWNLOADED) {
            activity.popup();
        }
    }
}
