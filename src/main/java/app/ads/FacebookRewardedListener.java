/*
 * Listener for a Facebook ads rewarded interstitial that only logs load, click and impression
 * events, and ignores completion and close. An error passes control to
 * AdManager.nextRewardedPlatform with the activity given at construction.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedInterstitialAdListener;

public final class FacebookRewardedListener implements RewardedInterstitialAdListener {

    public final Activity mContext;

    public FacebookRewardedListener(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("#rew_fb", "Rewarded video ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("#rew_fb", "Rewarded video ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("#rew_fb", "Rewarded video ad impression logged!");
    }

    @Override
    public void onRewardedInterstitialCompleted() {
    }

    @Override
    public void onRewardedInterstitialClosed() {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("#rew_fb", "Rewarded video ad failed to load: " + error.getErrorMessage());
        // Any error moves straight to the next platform. Unlike the AdMob and Ad Manager loaders,
        // this listener keeps no retry count.
        AdManager.nextRewardedPlatform(mContext);
    }
}
