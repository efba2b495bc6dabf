// Stand-in for Facebook Audience Network's com.facebook.ads.AdSize: a banner's height in dp
// (width -1: the parent's width).
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(-1, 90);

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
