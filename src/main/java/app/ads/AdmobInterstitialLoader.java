/*
 * Load callback for AdMob interstitials, using AdManager.admobInterstitialTries as its retry
 * counter. On success the ad is stored in AdManager.admobInterstitial with
 * AdmobInterstitialCallback attached, so closing it starts the next load. On failure it either
 * moves AdManager to the next interstitial platform or retries once with the unit stored under
 * "AdmobInterstitial2".
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import app.ads.load.AdLoader;
import app.ads.load.LoadCallback;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdmobInterstitialLoader extends LoadCallback {

    public final Activity activity;

    public AdmobInterstitialLoader(Activity context) {
        this.activity = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.e("#4inter_admobload_", AdManager.admobInterstitialTries + "-" + AppPreferences.preferences.getString("AdmobInterstitial", ""));
        // The counter goes back to 1, so the next failure switches platform at once.
        AdManager.admobInterstitialTries = 1;
        AdManager.admobInterstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdmobInterstitialCallback());
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("#4inter_admob_fail", AdManager.admobInterstitialTries + "-" + AppPreferences.preferences.getString("AdmobInterstitial", ""));

        if (AdManager.admobInterstitialTries == 1) {
            AdManager.nextInterstitialPlatform(activity);
            Log.e("#4intercutrom", "#4inter.customNativeAd(activity)");
        }
        AdManager.admobInterstitialTries++;

        // Reached only when the counter was 0 before this failure, going from 0 to 1. A failure at
        // 1 switches platform and leaves the counter at 2, and higher counts just keep growing.
        if (AdManager.admobInterstitialTries == 1) {
            Log.e("#4interadmob_2", String.valueOf(AdManager.admobInterstitialTries));
            AdRequest.Builder builder = new AdRequest.Builder();

            Log.e("#4inter_admbbb_2", AppPreferences.preferences.getString("AdmobInterstitial2", ""));
            AdLoader.load(MyAppControl.appInstance, AppPreferences.preferences.getString("AdmobInterstitial2", ""), builder.build(), AdManager.interstitialCallback);
        }
    }
}
