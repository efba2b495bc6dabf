/*
 * Rewarded-ad load callback for the Ad Manager units, which puts a loaded ad into
 * AdManager.admobRewardedAd. Failures are counted in AdManager.rewardedFailTries, and the count
 * chooses between one retry on the "AdmanagerRewardedVideo2" unit and moving to the next rewarded
 * platform.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AdmanagerRewardedLoader extends RewardedAdLoadCallback {
    public final Activity mContext;

    public AdmanagerRewardedLoader(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        Log.e("#reward_adman_load", ad + "-" + AdManager.rewardedFailTries);
        AdManager.admobRewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("#rewar_admanager_fail", "" + error.getMessage());
        AdManager.admobRewardedAd = null;
        if (AdManager.rewardedFailTries == 3) {
            AdManager.nextRewardedPlatform(mContext);
            Log.e("#rewcutromadmm", "#rew.adman(activity)");
        } else {
            AdManager.rewardedFailTries++;
        }
        // A trace from 0: the counter goes to 1, the backup unit is requested, and two increments
        // bring it to 3, so a failure of the backup switches platform. A failure that starts at 1
        // or 2 only increments the counter.
        if (AdManager.rewardedFailTries == 1) {
            Log.e("#rewadmann_2", String.valueOf(AdManager.rewardedFailTries));
            RewardedAd.load(mContext, AppPreferences.preferences.getString("AdmanagerRewardedVideo2", ""), new AdRequest.Builder().build(), new AdmanagerRewardedLoader(mContext));
            AdManager.rewardedFailTries++;
            AdManager.rewardedFailTries++;
        }
    }

}
