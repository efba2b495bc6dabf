// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdError (the SDK is not
// served by any registry): the message of a code.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Drops code and domain, which the SDK's AdError returns.
     */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
