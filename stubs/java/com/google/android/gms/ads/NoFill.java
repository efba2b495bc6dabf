// Stand-in helper (no class of the Google Mobile Ads SDK): the one answer every load of these
// stand-ins gives, "no fill" (LoadAdError code 3), delivered on the main thread after the looper
// turns, as the SDK delivers its callbacks. No network is used.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null, null);
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers a full-screen or native load through the caller's own failure callback. */
    public static void answer(AdLoadCallback<?> callback) {
        post(() -> callback.onAdFailedToLoad(error()));
    }
}
