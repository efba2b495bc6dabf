package logging;

import android.util.Log;

/** Logs a caught exception under the caller's tag. */
public class ErrorLogger {

    public static void log(Throwable e, String tag) {
        Log.e(tag, String.valueOf(e), e);
    }
}
