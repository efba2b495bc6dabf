// Stand-in for Facebook Audience Network's com.facebook.ads.AdView: a banner view that stays
// empty; loadAd answers AdError.NO_FILL through the listener's onError after the main looper
// turns.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    /**
     * placementId and adSize are ignored, while the SDK's banner requests with both.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfigBuilder<AdListener> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    public void loadAd(LoadAdConfig config) {
        config.answerNoFill(this);
    }
}
