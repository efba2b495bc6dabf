package app.ads;

import androidx.activity.result.c_2;

/**
 * Construction alone hands this instance and the callback to the activity. Nothing else is kept.
 */
public final class ResultLauncher<Input, Result> {

    public ResultLauncher(c_2 activity, f.b_2 callback) {
        activity.v(
                new b5.c_2(0,this),
                callback);
    }

    public interface ResultCallback<Output> {
        void onComplete();
    }
}
