/*
 * Countdown for the splash screen that does its work only when the time runs out. onFinish then
 * shows the app open ad, with a listener that opens the main activity once the ad flow completes.
 * When no ad manager exists, it instead sets the base URL, builds the API service from the shared
 * HTTP client and starts the version check. An application of another type opens the main activity
 * at once.
 */
package app.frame.ui;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import app.ads.ApiService;
import app.ads.HttpClientHolder;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Splash_Activity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;

/**
 * Splash timer: when it finishes, shows the app open ad before opening the main
 * activity, or sets up the API client and checks the app version when no ad manager
 * is ready.
 */
public final class SplashCountDownTimer extends CountDownTimer {
    public final BO_Splash_Activity activity;

    public SplashCountDownTimer(BO_Splash_Activity activity, long millis) {
        // Ticks every second, but onTick ignores each tick.
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Nothing to update per tick.
    }

    @Override
    public void onFinish() {
        Application application = activity.getApplication();
        // With an application of any other type, no ad or version check can run, so the main
        // activity opens directly.
        if (!(application instanceof MyAppControl)) {
            Log.e("#AppOpLOG_TAG", "Failed to cast application to MyApplication.");
            BO_Splash_Activity.openMainActivity(activity);
            return;
        }
        MyAppControl myApplication = (MyAppControl) application;
        BO_Splash_Activity thisActivity2 = activity;
        MyAppControl.AdFlowListener adFlowListener = new MyAppControl.AdFlowListener() {
            @Override
            public void onComplete() {
                Log.e("#AppOpLOG_TAG", "show");
                BO_Splash_Activity.openMainActivity(activity);
            }
        };
        Log.e("#00shppppp", "ashowww");
        if (MyAppControl.appOpenAdManager != null) {
            MyAppControl.currentActivity = thisActivity2;
            MyAppControl.appOpenAdManager.showAd(thisActivity2, adFlowListener);
            return;
        }
        MyAppControl.baseUrl = MyAppControl.stringFromJNI();
        Log.e("#BASE_URL_recall", MyAppControl.stringFromJNI());
        MyAppControl.apiService = (ApiService) HttpClientHolder.getClient().create(ApiService.class);
        MyAppControl.checkAppVersion();
    }
}
