// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.VideoOptions: the video
// settings of a native ad request, which the stand-in AdLoader accepts and does not use.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        /**
         * The flag is ignored here; the SDK's builder keeps it for getStartMuted.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
