/*
 * Full-screen callback for an AdMob interstitial. On close it reports completion through
 * AdManager.adCallback, if set, and requests the next ad from the unit stored under
 * "AdmobInterstitial", while showing the ad empties AdManager.admobInterstitial.
 */
package app.ads;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdmobInterstitialCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.AdCallback callback = AdManager.adCallback;
        if (callback != null) {
            callback.onDone();
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        app.ads.load.AdLoader.load(MyAppControl.appInstance, AppPreferences.preferences.getString("AdmobInterstitial", ""), builder.build(), AdManager.interstitialCallback);
    }

    /**
     * This handler neither clears AdManager.admobInterstitial nor calls adCallback when the ad
     * fails to show.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError loadAdError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.admobInterstitial = null;

    }
}
