// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.MobileAds: initialize
// starts nothing and reports completion to its listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        NoFill.post(() -> listener.onInitializationComplete(status));
    }
}
