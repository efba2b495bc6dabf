package interfaces;

import java.util.ArrayList;

/**
 * The task calls onStart before its request and onEnd on the UI thread with its result ("1" or
 * "0"), the server's status and message, and the parsed list.
 */
public interface QuoteListCallback {
    void onStart();

    void onEnd(String result, String status, String msg, ArrayList list);
}
