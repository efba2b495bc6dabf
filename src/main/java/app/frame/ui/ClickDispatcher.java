/*
 * Click listener that switches on a kind code. Kind 0 casts its target to the main activity and
 * asks that activity's update manager to install an update that has already been downloaded.
 */
package app.frame.ui;

import android.view.View;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_Main;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Kind 0 completes a downloaded app update from the main activity.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 requires target to be a BO_Activity_Main.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Kinds other than 0 match no case, so the click does nothing.
        switch (kind) {
            case 0: {
                AppUpdateManager manager = ((BO_Activity_Main) target).updateManager;
                // A null update manager makes the click a no-op.
                if (manager != null) {
                    manager.completeUpdate();
                }
                return;
            }
        }
    }
}
