// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (not served by
// the registries this build uses): getInstance hands out one instance that records and sends
// nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * Ignores the context, which Firebase's getInstance uses to start Analytics for the app.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
