package app.ads;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Construction alone hands the contract and a callback to the activity. Nothing else is kept.
 */
public final class ResultLauncher<Input, Result> {

    public ResultLauncher(ActivityResultCaller activity, ActivityResultContract<Input, Result> contract) {
        // registerForActivityResult takes the contract first and the callback second.
        activity.registerForActivityResult(
                contract,
                result -> { });
    }

    public interface ResultCallback<Output> {
        void onComplete();
    }
}
