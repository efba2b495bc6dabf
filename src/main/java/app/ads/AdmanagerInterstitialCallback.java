package app.ads;

import app.ads.load.AdLoader;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;

public final class AdmanagerInterstitialCallback extends fullscreen.FullScreenCallback {
    /**
     * Reports completion to adCallback, then loads the next Ad Manager interstitial through the
     * same interstitialCallback.
     */
    @Override
    public void reloadInterstitial() {
        AdManager.AdCallback callback = AdManager.adCallback;
        if (callback != null) {
            callback.onDone();
        }
        admanager.ManagerRequest.Builder builder = new admanager.ManagerRequest.Builder();
        AdLoader.load(MyAppControl.appInstance, AppPreferences.preferences.getString("AdmanagerInterstitial", ""), new admanager.ManagerRequest(builder), AdManager.interstitialCallback);
    }

    /**
     * Ad Manager and AdMob interstitials share the admobInterstitial slot, so this clears either
     * one.
     */
    @Override
    public void clearInterstitial() {
        AdManager.admobInterstitial = null;
    }

    @Override
    public void onLoadFailed(mobileads.AdFailure loadAdError) {
    }
}
