package app.frame.ui;

import android.content.IntentSender;
import android.database.Cursor;

import app.store.EventStore;
import app.tasks.SuccessListener;
import app.update.UpdateInfo;
import app.update.UpdateOptions;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_Main;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * As a success listener: starts the update flow when an update is available and
 * allowed, or shows the update snackbar once an update is downloaded.
 * As a cursor function: groups metadata rows by their id into the given map.
 */
public final class ResultDispatcher implements SuccessListener, EventStore.CursorFunction {
    /**
     * Its type depends on the role. It is a BO_Activity_Main for onSuccess and a Map for apply,
     * and the wrong one throws ClassCastException.
     */
    public final Object source;

    public ResultDispatcher(Object os) {
        this.source = os;
    }

    @Override
    public void onSuccess(Object obj) {
        BO_Activity_Main activity = (BO_Activity_Main) source;
        UpdateInfo result = (UpdateInfo) obj;
        boolean isUpdateAvailable = result.updateAvailability == 2;
        // The flow starts only when availability is 2 and an update intent exists for the default
        // options.
        boolean isImmediateAllowed = isUpdateAvailable
                && result.getUpdateIntent(UpdateOptions.defaultOptions()) != null;
        if (isImmediateAllowed) {
            try {
                activity.updateManager.startUpdateFlow(result, activity);
            } catch (IntentSender.SendIntentException e) {
                // A failed flow start is only logged, with no retry and no snackbar.
                e.printStackTrace();
            }
        } else if (result.installStatus == 11) {
            activity.showUpdateSnackbar();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object obj) {
        // Filled in place; apply returns null, so callers read the grouping from this map.
        Map<Long, Set<EventStore.Metadata>> result = (Map<Long, Set<EventStore.Metadata>>) source;
        Cursor cursor = (Cursor) obj;
        // Reads from the cursor's current position to its end. Columns: 0 is the id, 1 and 2 are
        // the Metadata strings. The cursor is not closed.
        while (cursor.moveToNext()) {
            long d = cursor.getLong(0);
            Set<EventStore.Metadata> s = result.get(d);
            if (s == null) {
                s = new HashSet<>();
                result.put(d, s);
            }
            // Rows with the same id share one set. Repeats collapse only as far as Metadata's
            // equals and hashCode allow.
            s.add(new EventStore.Metadata(
                    cursor.getString(1),
                    cursor.getString(2)
            ));
        }
        return null;
    }
}
