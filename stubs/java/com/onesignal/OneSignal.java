// Stand-in for the OneSignal push SDK's com.onesignal.OneSignal (no registry serves it):
// accepts the start-up calls and registers nothing; no push arrives and nothing is sent.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private OneSignal() {
    }

    public static void initWithContext(Context context) {
    }

    /**
     * Drops the id in this stub; OneSignal's setAppId starts push registration with it.
     */
    public static void setAppId(String appId) {
    }
}
