package app.frame.ui;

import android.widget.Toast;

import app.update.listener.StateListener;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_Main;
import com.google.android.play.core.install.InstallState;

/**
 * Reacts to app update install states: shows the update snackbar once the update is
 * downloaded (11), unregisters the listener once it is installed (4) and otherwise
 * toasts the state.
 */
public final class InstallStateListener implements StateListener {
    public final BO_Activity_Main activity;

    public InstallStateListener(BO_Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(Object state) {
        // The state must be an InstallState, or the cast throws.
        InstallState installState = (InstallState) state;
        if (installState.c() == 11) {
            activity.showUpdateSnackbar();
        } else if (installState.c() == 4) {
            // Without an update manager, state 4 does nothing. Otherwise only the activity's own
            // listener is unregistered.
            if (activity.updateManager != null) {
                activity.updateManager.unregisterListener(activity.updateListener);
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "InstallStateUpdatedListener: state: " + installState.c(), Toast.LENGTH_LONG).show();
        }
    }
}
