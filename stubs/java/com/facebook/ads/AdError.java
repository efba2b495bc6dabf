// Stand-in for Facebook Audience Network's com.facebook.ads.AdError: the error a failed load
// hands to onError. The stand-ins only ever answer NO_FILL.
package com.facebook.ads;

public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No Fill");

    private final String errorMessage;

    /**
     * Drops errorCode, which the SDK's AdError returns from getErrorCode.
     */
    public AdError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
