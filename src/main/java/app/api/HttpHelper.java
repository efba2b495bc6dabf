/*
 * Posts a quote API request to MyAppControl.baseUrl plus QUOTE_API through one shared OkHttpClient
 * and returns the body text. Any exception along the way is logged under "#httppost" and becomes
 * "", so a failure looks the same as an empty answer.
 */
package app.api;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;

import logging.ErrorLogger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking POST of a quote API request to the backend, so it must run off the UI thread (the
 * quote tasks call it from doInBackground).
 */
public final class HttpHelper {
    /** The quote API's path under MyAppControl.baseUrl. */
    public static final String QUOTE_API = "quotes_api.php";
    public static OkHttpClient client = new OkHttpClient();

    /**
     * Returns the response body as text, or "" when the request fails or the server answers with
     * an error code.
     */
    public static String post(RequestBody body) {
        try {
            Request request = new Request.Builder().url(MyAppControl.baseUrl + QUOTE_API).post(body).build();
            // The try-with-resources closes the response, freeing its connection, on both the
            // success and error-code paths.
            try (Response response = client.newCall(request).execute()) {
                return response.isSuccessful() ? response.body().string() : "";
            }
        } catch (Exception e) {
            ErrorLogger.log(e, "#httppost");
            return "";
        }
    }
}
