package app.ads;

import android.app.Activity;
import android.util.Log;

import app.ads.load.LoadCallback;

public final class AdmobRewardedLoader extends LoadCallback {
    public final Activity mContext;

    public AdmobRewardedLoader(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onLoaded(Object adObject) {
        rewarded.RewardedVideo adType = (rewarded.RewardedVideo) adObject;
        Log.e("#rewardmob_load", adType + "-" + AdManager.rewardedLoadTries);
        // Success does not reset rewardedLoadTries.
        AdManager.admobRewardedAd = adType;
    }

    /**
     * Example: a failure at 0 raises the count to 1, loads "AdmobRewardedVideo2" and adds two
     * more, giving 3. If that load also fails, 3 switches platform and the count stays 3.
     */
    @Override
    public void onFailed(mobileads.LoadFailure error) {
        Log.e("#rewaradmob_fail", "" + error.message);
        AdManager.admobRewardedAd = null;
        if (AdManager.rewardedLoadTries == 3) {
            AdManager.nextRewardedPlatform(mContext);
            Log.e("#rewcutrom", "#rew.reward(activity)");
        } else {
            AdManager.rewardedLoadTries++;
        }
        if (AdManager.rewardedLoadTries == 1) {
            Log.e("#rewadmob_2", String.valueOf(AdManager.rewardedLoadTries));
            rewarded.RewardedVideo.load(mContext, AppPreferences.preferences.getString("AdmobRewardedVideo2", ""), new mobileads.LoadRequest(new mobileads.LoadRequest.Builder()), new AdmobRewardedLoader(mContext));
            AdManager.rewardedLoadTries++;
            AdManager.rewardedLoadTries++;
        }
    }
}
