// Stand-in for Facebook Audience Network's com.facebook.ads.AdOptionsView: the "ad choices" icon
// row of a native ad, here an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * Both ad arguments are ignored, while the SDK's view reads them.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
