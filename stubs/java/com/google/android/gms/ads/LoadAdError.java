// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.LoadAdError: the error a
// failed load hands to the caller's failure callback.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /**
     * cause and responseInfo are dropped, while the SDK returns them.
     */
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
    }
}
