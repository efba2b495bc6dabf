/*
 * Keeps two lazily built Retrofit instances in static fields, each with a Gson converter and with
 * callbacks posted to the main looper. getClient uses the app's fixed base URL. getClientForUrl
 * takes its base URL from its first caller and returns that same instance on later calls.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientHolder {
    public static Retrofit client;
    public static Retrofit namedClient;

    public static Retrofit getClient() {
        if (client == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit's baseUrl throws IllegalArgumentException when the URL has a path that does
            // not end in '/'.
            builder.baseUrl(MyAppControl.baseUrl);
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(converterFactory);
            // Retrofit delivers callbacks on the main thread by itself only on Dalvik; named here so
            // that every host runs them there.
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            client = builder.build();
            return client;
        }
        return client;
    }

    public static Retrofit getClientForUrl(String url) {

        // The url argument is used only while namedClient is still null.
        if (namedClient == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(url);
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(converterFactory);
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            namedClient = builder.build();
            return namedClient;
        }
        return namedClient;
    }
}
