/*
 * Logs every interstitial event under one tag at error level. Only two events reach AdManager, so
 * AdManager.adCallback must be set before a dismissal arrives.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook interstitial callbacks. Only dismissal reports completion to AdManager; a
 * load error moves on to the next platform instead.
 */
public final class FbInterstitialListener implements InterstitialAdListener {
    private static final String TAG = "#4interstial_fb";

    /**
     * Kept only so onError can pass it on to AdManager.nextInterstitialPlatform.
     */
    public final Activity activity;

    public FbInterstitialListener(Activity activity) {
        this.activity = activity;
    }


    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        Log.e(TAG, "Interstitial ad displayed." );
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Log.e(TAG, "Interstitial ad dismissed." );
        // The static callback is read at dismissal time, so whichever callback AdManager holds
        // then is the one notified.
        AdManager.adCallback.onDone();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        Log.e(TAG, "Interstitial ad failed to load: " + error.getErrorMessage());

        // Displayed, loaded, clicked and impression events only log; this and dismissal are the
        // only events that change flow.
        AdManager.nextInterstitialPlatform(activity);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.e(TAG, "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.e(TAG, "Interstitial ad clicked!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.e(TAG, "Interstitial ad impression logged!");
    }
}
