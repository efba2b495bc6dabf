package app.ads;

import android.app.Activity;
import android.util.Log;

import app.ads.load.AdLoader;
import app.ads.load.LoadCallback;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;

/**
 * Keeps the activity so a failure can move to the next interstitial platform.
 */
public final class AdmanagerInterstitialLoader extends LoadCallback {

    public final Activity activity;

    public AdmanagerInterstitialLoader(Activity context) {
        this.activity = context;
    }

    @Override
    public void onLoaded(Object adObject) {
        AdLoader interstitialAd = (AdLoader) adObject;
        Log.e("#4inter_admanager", AdManager.adManagerInterstitialTries + "-" + AppPreferences.preferences.getString("AdmanagerInterstitial", ""));
        // A success resets the counter to 1, so the next failure switches platform.
        AdManager.adManagerInterstitialTries = 1;
        AdManager.admobInterstitial = interstitialAd;
        interstitialAd.setFullScreenCallback(new AdmanagerInterstitialCallback());
    }

    @Override
    public void onFailed(mobileads.LoadFailure error) {
        Log.e("#4inter_admang_fail", AdManager.adManagerInterstitialTries + "-" + AppPreferences.preferences.getString("AdmanagerInterstitial", ""));

        // At 1 the platform switches, the counter then becomes 2, and no retry follows.
        // "AdmanagerInterstitial2" loads only when the counter was 0 before this failure.
        if (AdManager.adManagerInterstitialTries == 1) {
            AdManager.nextInterstitialPlatform(activity);
        }
        AdManager.adManagerInterstitialTries++;

        if (AdManager.adManagerInterstitialTries == 1) {
            Log.e("#4interadman_2", String.valueOf(AdManager.adManagerInterstitialTries));
            admanager.ManagerRequest.Builder builder = new admanager.ManagerRequest.Builder();

            Log.e("#4inter_adman_2", AppPreferences.preferences.getString("AdmanagerInterstitial2", ""));
            AdLoader.load(MyAppControl.appInstance, AppPreferences.preferences.getString("AdmanagerInterstitial2", ""), new admanager.ManagerRequest(builder), AdManager.interstitialCallback);
        }
    }
}
