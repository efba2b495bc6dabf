// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.VideoController: takes the
// lifecycle callbacks of a native ad's video; no video ever plays here.
package com.google.android.gms.ads;

public final class VideoController {
    /**
     * Drops the callbacks in this stub; the SDK calls them as the ad's video plays.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
