// Stand-in for Facebook Audience Network's com.facebook.ads.AudienceNetworkAds: initialize
// accepts the call and starts nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
