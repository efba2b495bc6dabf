/*
 * Load callback for Ad Manager interstitials, sharing its retry state with AdManager through
 * adManagerInterstitialTries. A successful load stores the ad in AdManager.admobInterstitial and
 * attaches AdmanagerInterstitialCallback, so closing the ad starts the next load. A failure either
 * moves AdManager to the next interstitial platform or retries once with the backup unit stored
 * under "AdmanagerInterstitial2".
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import app.ads.load.AdLoader;
import app.ads.load.LoadCallback;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdmanagerInterstitialLoader extends LoadCallback {

    public final Activity activity;

    public AdmanagerInterstitialLoader(Activity context) {
        this.activity = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.e("#4inter_admanager", AdManager.adManagerInterstitialTries + "-" + AppPreferences.preferences.getString("AdmanagerInterstitial", ""));
        // Resetting the counter to 1 means the next failure goes straight to a platform switch.
        AdManager.adManagerInterstitialTries = 1;
        AdManager.admobInterstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdmanagerInterstitialCallback());
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("#4inter_admang_fail", AdManager.adManagerInterstitialTries + "-" + AppPreferences.preferences.getString("AdmanagerInterstitial", ""));

        if (AdManager.adManagerInterstitialTries == 1) {
            AdManager.nextInterstitialPlatform(activity);
        }
        AdManager.adManagerInterstitialTries++;

        // This is true only if the counter was 0 before this failure: 0 becomes 1 and the backup
        // unit is requested. From 1, the platform switches and the counter becomes 2, so no retry
        // follows, and higher counts only grow.
        if (AdManager.adManagerInterstitialTries == 1) {
            Log.e("#4interadman_2", String.valueOf(AdManager.adManagerInterstitialTries));
            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

            Log.e("#4inter_adman_2", AppPreferences.preferences.getString("AdmanagerInterstitial2", ""));
            AdLoader.load(MyAppControl.appInstance, AppPreferences.preferences.getString("AdmanagerInterstitial2", ""), builder.build(), AdManager.interstitialCallback);
        }
    }
}
