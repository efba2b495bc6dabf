package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

/** Test helper: the app's start has fetched its config and the backend's in-house list; ads as the test asks. */
final class AdFlowSetup {
    private AdFlowSetup() {
    }

    /** Waits for the in-house list of the backend stand-in, then stores the ad switches and one sequence. */
    static void ads(int isAdShow, String sequenceKey, String sequence) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA",
                "android.permission.POST_NOTIFICATIONS");
        LinkLauncher.browserLinks.clear();
        for (int i = 0; i < 100 && LinkLauncher.browserLinks.isEmpty(); i++) {
            Thread.sleep(100);
            idle();
        }
        AppPreferences.putInt(isAdShow, "IsAdShow");
        AppPreferences.putInt(1, "IsCustomAdShow");
        AppPreferences.putString("Native_sequence", "");
        AppPreferences.putString("Banner_sequence", "");
        AppPreferences.putString("Interstitial_sequence", "");
        AppPreferences.putString(sequenceKey, sequence);
        AdManager.interstitialCount = 0;
        AdManager.fallbackInterstitialPending = false;
    }

    /** Runs what is posted to the main thread, the stand-ins' "no fill" answers included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
