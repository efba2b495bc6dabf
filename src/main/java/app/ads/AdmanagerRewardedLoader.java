package app.ads;

import android.app.Activity;
import android.util.Log;

import app.ads.load.LoadCallback;

public final class AdmanagerRewardedLoader extends LoadCallback {
    public final Activity mContext;

    public AdmanagerRewardedLoader(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onLoaded(Object adObject) {
        rewarded.RewardedVideo adType = (rewarded.RewardedVideo) adObject;
        Log.e("#reward_adman_load", adType + "-" + AdManager.rewardedFailTries);
        // Shares the admobRewardedAd slot, and success does not reset rewardedFailTries.
        AdManager.admobRewardedAd = adType;
    }

    /**
     * Example: a failure at 0 raises the count to 1, loads "AdmanagerRewardedVideo2" and adds two
     * more, giving 3. If that load also fails, 3 switches platform and the count stays 3.
     */
    @Override
    public void onFailed(mobileads.LoadFailure error) {
        Log.e("#rewar_admanager_fail", "" + error.message);
        AdManager.admobRewardedAd = null;
        if (AdManager.rewardedFailTries == 3) {
            AdManager.nextRewardedPlatform(mContext);
            Log.e("#rewcutromadmm", "#rew.adman(activity)");
        } else {
            AdManager.rewardedFailTries++;
        }
        if (AdManager.rewardedFailTries == 1) {
            Log.e("#rewadmann_2", String.valueOf(AdManager.rewardedFailTries));
            rewarded.RewardedVideo.load(mContext, AppPreferences.preferences.getString("AdmanagerRewardedVideo2", ""), new mobileads.LoadRequest(new mobileads.LoadRequest.Builder()), new AdmanagerRewardedLoader(mContext));
            AdManager.rewardedFailTries++;
            AdManager.rewardedFailTries++;
        }
    }

}
