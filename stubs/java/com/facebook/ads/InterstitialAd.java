// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd: loadAd answers
// AdError.NO_FILL through the listener's onError after the main looper turns, so the ad never
// loads and show shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    /**
     * Ignores both arguments, while the SDK loads for placementId.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    public void loadAd(LoadAdConfig config) {
        config.answerNoFill(this);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
