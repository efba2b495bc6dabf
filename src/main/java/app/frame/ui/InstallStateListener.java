package app.frame.ui;

import android.widget.Toast;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_Main;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Reacts to app update install states: shows the update snackbar once the update is
 * downloaded (11), unregisters the listener once it is installed (4) and otherwise
 * toasts the state.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final BO_Activity_Main activity;

    public InstallStateListener(BO_Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            activity.popup();
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            // Without an update manager, state 4 does nothing. Otherwise only the activity's own
            // listener is unregistered.
            if (activity.updateManager != null) {
                activity.updateManager.unregisterListener(activity.updateListener);
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "InstallStateUpdatedListener: state: " + installState.installStatus(), Toast.LENGTH_LONG).show();
        }
    }
}
