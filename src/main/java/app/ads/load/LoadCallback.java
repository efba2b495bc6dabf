package app.ads.load;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Gives load() its own callback type. It adds nothing to InterstitialAdLoadCallback.
 */
public abstract class LoadCallback extends InterstitialAdLoadCallback {
}
