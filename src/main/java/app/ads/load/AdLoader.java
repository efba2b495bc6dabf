/*
 * Abstract wrapper for a loaded interstitial, plus a static entry point that loads one. load
 * checks its four arguments in order and throws NullPointerException naming the first null one.
 * Otherwise it passes them unchanged to InterstitialAd.load, whose result arrives through the
 * LoadCallback.
 */
package app.ads.load;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdLoader {
    public static void load(Context context, String adUnitId, AdRequest adRequest, LoadCallback loadCallback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        } else if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        } else if (adRequest == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        } else if (loadCallback == null) {
            throw new NullPointerException("LoadCallback cannot be null.");
        } else {
            InterstitialAd.load(context, adUnitId, adRequest, loadCallback);
        }
    }

    /**
     * Subclasses expose the wrapped ad's response metadata here; showing, the full-screen callback
     * and immersive mode are likewise left to them.
     */
    public abstract ResponseInfo getInnerAd();
    public  abstract  void setFullScreenCallback(FullScreenContentCallback callback);
    public abstract void show(Activity activity);


    public abstract void setImmersiveMode(boolean isImmersiveModeEnabled);
}
