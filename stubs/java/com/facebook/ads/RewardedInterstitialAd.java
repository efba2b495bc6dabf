// Stand-in for Facebook Audience Network's com.facebook.ads.RewardedInterstitialAd: loadAd
// answers AdError.NO_FILL through the listener's onError after the main looper turns, so the ad
// never loads and show shows nothing.
package com.facebook.ads;

import android.content.Context;

public class RewardedInterstitialAd implements Ad {
    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder<RewardedInterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    public void loadAd(LoadAdConfig config) {
        config.answerNoFill(this);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public ShowAdConfigBuilder buildShowAdConfig() {
        return new ShowAdConfigBuilder();
    }

    public boolean show(ShowAdConfig config) {
        return false;
    }

    public static final class ShowAdConfig {
        private ShowAdConfig() {
        }
    }

    public static final class ShowAdConfigBuilder {
        private ShowAdConfigBuilder() {
        }

        /**
         * orientation is ignored, while the SDK's builder passes it on to the shown ad.
         */
        public ShowAdConfigBuilder withAppOrientation(int orientation) {
            return this;
        }

        public ShowAdConfig build() {
            return new ShowAdConfig();
        }
    }
}
