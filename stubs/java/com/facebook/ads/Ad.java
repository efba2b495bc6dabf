// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (the SDK is not served by any
// registry): the ad handed to listeners, and the load settings that
// buildLoadAdConfig().withAdListener(listener).build() makes for loadAd.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Declares none of the SDK Ad's own methods, such as destroy or getPlacementId.
 */
public interface Ad {
    final class LoadAdConfig {
        private final AdListener listener;

        LoadAdConfig(AdListener listener) {
            this.listener = listener;
        }

        /** The stand-in's one answer to a load: AdError.NO_FILL through onError, after the main looper turns. */
        void answerNoFill(Ad ad) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            });
        }
    }

    final class LoadConfigBuilder<L extends AdListener> {
        private L listener;

        LoadConfigBuilder() {
        }

        public LoadConfigBuilder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
