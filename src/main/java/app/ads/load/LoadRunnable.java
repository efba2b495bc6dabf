package app.ads.load;

import android.content.Context;

import i5.e_2;

import t6.m40;
import t6.wy;

/**
 * Deferred form of the direct load in AdLoader.load, carrying the same four arguments.
 */
public final class LoadRunnable implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final e_2 request;
    public final LoadCallback callback;

    public LoadRunnable(Context context, String adUnitId, e_2 request, LoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String str = this.adUnitId;
        e_2 adRequest = this.request;
        LoadCallback loadCallback = this.callback;
        // Only IllegalStateException is caught and reported under the InterstitialAd.load label.
        // Any other exception leaves run.
        try {
            new wy(context, str).f(adRequest.a(), loadCallback);
        } catch (IllegalStateException e) {
            m40.c(context).a("InterstitialAd.load", e);
        }
    }
}
