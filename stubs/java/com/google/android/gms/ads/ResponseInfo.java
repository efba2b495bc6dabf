// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.ResponseInfo: named as a
// type only (no stand-in load ever succeeds, so there is never a response to describe).
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getters, such as getResponseId.
 */
public final class ResponseInfo {
    private ResponseInfo() {
    }
}
