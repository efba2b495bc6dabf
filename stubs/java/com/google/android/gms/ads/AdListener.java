// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdListener: the load events
// of a banner view or a native AdLoader.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdClicked, onAdClosed, onAdImpression and onAdOpened.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
