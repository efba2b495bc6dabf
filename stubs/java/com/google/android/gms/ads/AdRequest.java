// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest: an empty ad
// request, built with new AdRequest.Builder().build().
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
