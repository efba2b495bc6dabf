// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.nativead.MediaView: a plain
// FrameLayout that layouts can hold; it shows no media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public final class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored in this stub; the SDK's MediaView displays this image or video content.
     */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
