/*
 * Rewarded-ad load callback for the AdMob units, storing a loaded ad in AdManager.admobRewardedAd.
 * Each failure steps AdManager.rewardedLoadTries: a count of 0 leads to one retry on
 * "AdmobRewardedVideo2", and a count of 3 hands over to AdManager.nextRewardedPlatform.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AdmobRewardedLoader extends RewardedAdLoadCallback {
    public final Activity mContext;

    public AdmobRewardedLoader(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        Log.e("#rewardmob_load", ad + "-" + AdManager.rewardedLoadTries);
        AdManager.admobRewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("#rewaradmob_fail", "" + error.getMessage());
        AdManager.admobRewardedAd = null;
        if (AdManager.rewardedLoadTries == 3) {
            AdManager.nextRewardedPlatform(mContext);
            Log.e("#rewcutrom", "#rew.reward(activity)");
        } else {
            AdManager.rewardedLoadTries++;
        }
        if (AdManager.rewardedLoadTries == 1) {
            Log.e("#rewadmob_2", String.valueOf(AdManager.rewardedLoadTries));
            RewardedAd.load(mContext, AppPreferences.preferences.getString("AdmobRewardedVideo2", ""), new AdRequest.Builder().build(), new AdmobRewardedLoader(mContext));
            // The two increments after the retry take the counter from 1 to 3, so a failure of the
            // backup unit switches platform instead of retrying again.
            AdManager.rewardedLoadTries++;
            AdManager.rewardedLoadTries++;
        }
    }
}
