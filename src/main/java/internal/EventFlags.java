package internal;

import android.util.SparseBooleanArray;

/** A set of event flags, each on or off. */
public class EventFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public int flagAt(int index) {
        return flags.keyAt(index);
    }
}
