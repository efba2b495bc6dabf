/*
 * Captures the arguments of one interstitial load so the load can run later, on whichever thread
 * executes it. An IllegalStateException from InterstitialAd.load is logged through ErrorLogger and
 * swallowed; any other exception still propagates to whoever calls run.
 */
package app.ads.load;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import logging.ErrorLogger;

public final class LoadRunnable implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final LoadCallback callback;

    public LoadRunnable(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String str = this.adUnitId;
        AdRequest adRequest = this.request;
        LoadCallback loadCallback = this.callback;
        try {
            InterstitialAd.load(context, str, adRequest, loadCallback);
        } catch (IllegalStateException e) {
            ErrorLogger.log(e, "InterstitialAd.load");
        }
    }
}
