/*
 * onStart does nothing, and onEnd writes result, status and message to the error log under
 * "#download" and ignores list.
 */
package callbacks;

import android.util.Log;

import java.util.ArrayList;

import interfaces.QuoteDetailCallback;

/**
 * Callback of the download-count request sent when the editor saves; the count needs no answer,
 * so the result is only logged.
 */
public final class QuoteDownloadListener implements QuoteDetailCallback {
    @Override
    public void onStart() {
    }

    @Override
    public void onEnd(String result, String status, String msg, ArrayList list) {
        Log.e("#download", result + "-" + status + "-" + msg);
    }
}
