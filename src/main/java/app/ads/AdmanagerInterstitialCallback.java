/*
 * Reacts to an Ad Manager interstitial's full-screen events. When the user closes the ad, it
 * reports completion through AdManager.adCallback, if one is set, and then requests the next ad
 * from the unit id stored under "AdmanagerInterstitial".
 */
package app.ads;

import app.ads.load.AdLoader;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class AdmanagerInterstitialCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.AdCallback callback = AdManager.adCallback;
        if (callback != null) {
            callback.onDone();
        }
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        AdLoader.load(MyAppControl.appInstance, AppPreferences.preferences.getString("AdmanagerInterstitial", ""), builder.build(), AdManager.interstitialCallback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The slot is emptied once the ad is on screen, and AdmanagerInterstitialLoader fills it
        // again only when the reload started by the dismiss handler succeeds.
        AdManager.admobInterstitial = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError loadAdError) {
    }
}
