package app.ads;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;

public final class AdmobInterstitialCallback extends fullscreen.FullScreenCallback {

    /**
     * After a full-screen ad, reports completion to adCallback and loads the next interstitial. A
     * missing "AdmobInterstitial" preference loads with an empty unit id.
     */
    @Override
    public void reloadInterstitial() {
        AdManager.AdCallback callback = AdManager.adCallback;
        if (callback != null) {
            callback.onDone();
        }
        mobileads.LoadRequest.Builder builder = new mobileads.LoadRequest.Builder();
        app.ads.load.AdLoader.load(MyAppControl.appInstance, AppPreferences.preferences.getString("AdmobInterstitial", ""), new mobileads.LoadRequest(builder), AdManager.interstitialCallback);
    }

    @Override
    public void onLoadFailed(mobileads.AdFailure loadAdError) {
    }

    /**
     * Frees the shared interstitial slot.
     */
    @Override
    public void clearInterstitial() {
        AdManager.admobInterstitial = null;

    }
}
