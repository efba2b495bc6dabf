// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdSize: a banner's size
// in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    private final int width;
    private final int height;

    /**
     * The stub has no getWidth or getHeight, unlike the SDK's AdSize.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
