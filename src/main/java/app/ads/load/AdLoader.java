package app.ads.load;

import android.app.Activity;
import android.content.Context;

import e2.h_2;

import i5.e_2;
import i5.p_2;

import k6.l_2;

import q5.r_2;

import t6.es;
import t6.p90;
import t6.vq;
import t6.wy;

public abstract class AdLoader {
    /**
     * Arguments are checked in order, and the first null throws a NullPointerException naming it.
     */
    public static void load(Context context, String adUnitId, e_2 adRequest, LoadCallback loadCallback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        } else if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        } else if (adRequest == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        } else if (loadCallback == null) {
            throw new NullPointerException("LoadCallback cannot be null.");
        } else {
            l_2.e("#008 Must be called on the main UI thread.");
            vq.b(context);
            // Both flags must be true for the load to run on an executor as a LoadRunnable.
            // Otherwise it runs on the calling thread.
            if (((Boolean) es.i.d()).booleanValue() && ((Boolean) r_2.d.c.a(vq.B8)).booleanValue()) {
                p90.b.execute(new LoadRunnable(context, adUnitId, adRequest, loadCallback));
            } else {
                new wy(context, adUnitId).f(adRequest.a(), loadCallback);
            }
        }
    }

    /**
     * Subclasses expose the wrapped ad, the full-screen callback, display and immersive mode.
     */
    public abstract p_2 getInnerAd();
    public  abstract  void setFullScreenCallback(h_2 callback);
    public abstract void show(Activity activity);


    public abstract void setImmersiveMode(boolean isImmersiveModeEnabled);
}
