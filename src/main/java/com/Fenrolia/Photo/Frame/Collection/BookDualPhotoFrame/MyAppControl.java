/*
 * Runs app-wide startup and ad plumbing. onCreate sets up shared preferences, registers this
 * object for activity and process lifecycle events, initializes the two ad SDKs and, when a
 * network is connected, builds apiService and calls checkAppVersion. That request compares the
 * remote checkupdate value with the stored one: a mismatch triggers a second config fetch handled
 * by AppConfigResponseHandler, while a match creates the AppOpenAdManager, stores custom-ad
 * settings, requests custom ads and opens the main screen. The activity callbacks keep the static
 * currentActivity updated for dialogs and ads. onStart shows the app open ad on each return to the
 * foreground, or restarts the config chain if no manager exists yet.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame;

import logging.ErrorLogger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdManager;
import app.ads.ApiService;
import app.ads.HttpClientHolder;
import app.ads.LinkLauncher;
import app.ads.ResultLauncher;
import app.ads.AppPreferences;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_Main;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import customads.CustomListCallback;
import customads.CustomQurekaCallback;

import dialogs.OkButtonClickListener;

import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import predads.CustomPredCallback;

import quizads.CustomQuizCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static fields hold an Activity and this Application, which the StaticFieldLeak lint check would
 * otherwise flag.
 */
@SuppressLint("StaticFieldLeak")
public class MyAppControl extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public static int configFailCount = 0;
    /**
     * Null until checkAppVersion takes its matching-checkupdate branch; onStart and
     * onActivityStarted treat null as no ad manager yet.
     */
    public static AppOpenAdManager appOpenAdManager;
    /**
     * Overwritten by the paused, resumed and stopped callbacks, by started ones only while no app
     * open ad is showing, and cleared on destroy when it matches.
     */
    public static Activity currentActivity;
    public static MyAppControl appInstance;
    public static boolean appLoaded = false;
    /**
     * Reassigned from stringFromJNI each time apiService is rebuilt.
     */
    public static String baseUrl;
    /**
     * apiService serves the config requests. customApiService is built from
     * AppPreferences.getCustomLink and stays null until checkAppVersion reaches its matching
     * branch.
     */
    public static ApiService apiService, customApiService;
    public static int retryCount = 0;
    public static boolean useShortDelay = false;


    static {
        // Runs once when the class is initialized, so the native stringFromJNI is bound before any
        // static method can call it.
        System.loadLibrary("BookDualPhotoFrame");
    }

    public static void incrementConfigFailCount() { configFailCount++;}

    /**
     * Reads the PHP file name stored by checkAppVersion, falling back to "custom_ad_all.php". A
     * null customApiService throws inside the try and is only printed.
     */
    public static void loadCustomAdList() {
        try {
            customApiService.fetchCustomAd(AppPreferences.preferences.getString("Customphpfile", "custom_ad_all.php"), "Custom_List").enqueue(new CustomListCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends three asynchronous requests to the same file, differing only in the type key, each
     * with its own callback. Replies may arrive in any order.
     */
    public static void loadCustomAds() {
        try {
            customApiService.fetchCustomAd(AppPreferences.preferences.getString("Customphpfile", "custom_ad_all.php"), "Custom_Qureka").enqueue(new CustomQurekaCallback());
            customApiService.fetchCustomAd(AppPreferences.preferences.getString("Customphpfile", "custom_ad_all.php"), "Custom_Pred").enqueue(new CustomPredCallback());
            customApiService.fetchCustomAd(AppPreferences.preferences.getString("Customphpfile", "custom_ad_all.php"), "Custom_Quiz").enqueue(new CustomQuizCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can run while currentActivity is null or points at a stopped activity, since the ad loaders
     * take whatever value it holds at this moment.
     */
    public static void startMainActivity() {

        Log.e("#00load", "" + currentActivity);
        appLoaded = true;

        AdManager.loadAdSequences();
        AdManager.loadInterstitial(currentActivity);
        AdManager.loadRewardedAd(currentActivity);

        try {
            // When noInternetShown is false, no activity is launched from here. The catch below
            // launches it anyway if reading the flag or starting the activity throws.
            if (LinkLauncher.noInternetShown) {
                // Start your app's main activity
                Intent i = new Intent(appInstance, BO_Activity_Main.class);
                // NEW_TASK is required because the activity is started from the Application
                // context rather than from an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appInstance.startActivity(i);
            }
        } catch (Exception ignored) {
            Intent i = new Intent(appInstance, BO_Activity_Main.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appInstance.startActivity(i);
        }
    }

    public static void showLoadFailDialog(){
        Log.e("#00cssddddd", "dsasasa");
        // Needs a live currentActivity; with none, or a finishing one, no dialog is shown.
        Activity activity = currentActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = ((Activity) activity).getLayoutInflater();
        // The layout is inflated with no parent, so the dialog supplies the container.
        builder.setView(inflater.inflate(R.layout.bo_dilog_loadfail, null));
        AlertDialog alertDialog = builder.create();

        alertDialog.setCancelable(true);
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // The lookup happens after show(), because an AlertDialog installs its content view only
        // when it is first shown.
        TextView btappOk = alertDialog.findViewById(R.id.btappOk);
        btappOk.setOnClickListener(new OkButtonClickListener(alertDialog));
    }

    /**
     * Both this and onActivityDestroyed unregister the same receiver. unregisterReceiver throws
     * IllegalArgumentException when the receiver is not registered with that context, and the
     * inner catch absorbs it.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        try {
            Log.e("#00pauu", "" + activity);

            currentActivity = activity;
            try {
                // Stop listening for network changes
                BroadcastReceiver receiver = LinkLauncher.noInternetReceiver;
                if (receiver != null) {
                    activity.unregisterReceiver(receiver);
                }
            } catch (Exception e) { e.printStackTrace(); }
        }catch (Exception e) {
            ErrorLogger.log(e,"#00exx22");
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        try {
            Log.e("#00start111", "00start111");
            // While an app open ad is showing, a newly started activity is not recorded, so
            // currentActivity keeps the app's own screen.
            if (appOpenAdManager == null || !appOpenAdManager.isShowing) {
                currentActivity = activity;
            }
            try {
                // Register an activity result launcher
                new ResultLauncher<>((ActivityResultCaller) activity, new ActivityResultContracts.StartActivityForResult());
            }catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Log.e("#00cssss", "ssss");
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            Log.e("#00resuu", "" + activity);
            // Every resume re-runs the no-internet check against the resumed activity.
            currentActivity = activity;
            LinkLauncher.showNoInternetDialog(activity);
        }catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception e1) {
                ErrorLogger.log(e1,"#00exx11");
            }
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.e("#00desss", "destr");
        try {
            Log.e("#00desss", "" + activity);
            // A destroyed activity is dropped, so dialogs and ads never attach to it.
            if (currentActivity == activity) {
                currentActivity = null;
            }
            // Same unregistration as in onActivityPaused; on a second call for one activity the
            // exception is caught here.
            try {
                // Stop listening for network changes
                BroadcastReceiver receiver = LinkLauncher.noInternetReceiver;
                if (receiver != null) {
                    activity.unregisterReceiver(receiver);
                }
            } catch (Exception e) { e.printStackTrace(); }
        }catch (Exception e) {
            ErrorLogger.log(e,"#00exx44");
        }

    }

    /**
     * Among the process lifecycle callbacks, only onStart does any work; the others are empty.
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // App in foreground.
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // App in background.
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Log.e("#00creeee", "muappp");
            appInstance = this;
            // Preferences must be ready before anything reads AppPreferences.preferences,
            // including checkAppVersion and the custom ad loaders.
            AppPreferences.editor = (AppPreferences.preferences = getSharedPreferences("SharedPref", Context.MODE_PRIVATE)).edit();

            // A builder with no detect calls set enables no VM checks, so this installs a policy
            // that detects nothing.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            // Registered before any activity is created, so the first activity's callbacks already
            // update currentActivity.
            registerActivityLifecycleCallbacks(this);


            // Initialize FB Audience Network SDK
            try {
                // Both SDK initializations share one try, so an exception from Audience Network
                // initialization skips the MobileAds call.
                AudienceNetworkAds.initialize(this);
                // Initialize Google Ads SDK
                MobileAds.initialize(MyAppControl.appInstance, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
            } catch (Exception e) { e.printStackTrace(); }


            // ProcessLifecycleOwner sends onStart when the first activity starts and again
            // whenever the app returns from the background.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this); // Lifecycle observers

            // Initialization always starts at process creation; without a network it does nothing,
            // and onStart tries again on the next foreground.
            initApi();
        }catch (Exception e) {
            ErrorLogger.log(e,"#0expp");
        }
    }

    /**
     * Does nothing when no network is connected, leaving apiService as it was, possibly null.
     */
    public static void initApi() {
        if(isNetworkConnected()) {
            baseUrl = stringFromJNI();
            Log.e("#BASE_URL", stringFromJNI());

            apiService = (ApiService) HttpClientHolder.getClient().create(ApiService.class);

                checkAppVersion();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

        try{
            Log.e("#00start", "00start");

            // A non-null manager means the config check already matched once; showAd either
            // displays a cached ad or, if none is fresh, reloads one and returns.
            if (appOpenAdManager != null) {
                // Show Ad
                Activity current = currentActivity;
                Log.e("#00showwww", "showwww");
                appOpenAdManager.showAd(current, new NoOpAdCallback());
            } else {
                // Try to load it again
                if(isNetworkConnected()) {
                    baseUrl = stringFromJNI();
                    Log.e("#BASE_URL_recal2", stringFromJNI());
                    apiService = (ApiService) HttpClientHolder.getClient().create(ApiService.class);
                    checkAppVersion();
                }
            }
        } catch (Exception e) {
            Log.e("#00swe", "wwww");
            e.printStackTrace();
        }
    }

    /**
     * Sends the "_love_check" request first. Only a matching checkupdate value leads on to ads and
     * the main screen; a mismatch hands over to a full "_love" config fetch.
     */
    public static void checkAppVersion() {
        try {
                // A null apiService throws NullPointerException here, which the outer catch prints
                // without notifying the user.
                Call<ResponseBody> versionCheckCall = apiService.fetchAppConfig("com_Fenrolia_Photo_Frame_Collection_BookDualPhotoFrame.php", "BookDualPhotoFrame_love_check");
                versionCheckCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure shows the retry dialog on currentActivity and
                        // dismisses any loading dialog.
                        showLoadFailDialog();
                        Log.e("#catch_onFailure", call.toString());
                        LinkLauncher.dismissLoadingDialog();
                    }
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // body() is null on a non-2xx response, and the NullPointerException
                            // falls through to the toast below.
                            String jsonResponse = response.body().string();
                            JSONObject jsonObject = new JSONObject(jsonResponse).getJSONObject("GetResponse1");
                            Log.e("#apicall_chrkk", String.valueOf(jsonObject));
                            Log.e("#apicall_chuuuu", String.valueOf(AppPreferences.preferences.getString("checkupdate", "")));
                            // check Update
                            if (!jsonObject.optString("checkupdate").equals(AppPreferences.preferences.getString("checkupdate", ""))) {
                                Log.e("#apicall_chuu111", String.valueOf(AppPreferences.preferences.getString("checkupdate", "")));
                                baseUrl = stringFromJNI();
                                // Rebuilt before the second request, with baseUrl refreshed from
                                // the native value.
                                apiService = (ApiService) HttpClientHolder.getClient().create(ApiService.class);

                                try {
                                    Call<ResponseBody> configCall = apiService.fetchAppConfig("com_Fenrolia_Photo_Frame_Collection_BookDualPhotoFrame.php", "BookDualPhotoFrame_love");
                                    configCall.enqueue(new AppConfigResponseHandler());
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                            else {
                                try {
                                    // The per-device "IDDetails" entry wins; otherwise the
                                    // "AdmobAppOpen" value from SharedPref is used, defaulting to
                                    // "".
                                    String appopenid = appInstance.getSharedPreferences("IDDetails", Context.MODE_PRIVATE).getString("appopenid", AppPreferences.preferences.getString("AdmobAppOpen", ""));
                                    // Initialize Ad Manager
                                    appOpenAdManager = new AppOpenAdManager(appInstance, appopenid);
                                    // Store Other Data
                                    AppPreferences.putString("Customlink", jsonObject.optString("Customlink"));
                                    AppPreferences.putString("Customphpfile", jsonObject.optString("Customphpfile"));
                                    // Check if the custom ad show flag is set
                                    int pubAdShow = Integer.valueOf(jsonObject.optString("IsCustomAdShow"));
                                    // Only the custom list depends on the flag being 1. The three
                                    // ad types below are requested for any numeric value.
                                    if (pubAdShow == 1) {
                                        customApiService = (ApiService) HttpClientHolder.getClientForUrl(AppPreferences.getCustomLink()).create(ApiService.class);
                                        loadCustomAdList();
                                    }

                                    // Load custom ads
                                    try {
                                        // Built again from the same link, so the three requests
                                        // run whether or not the list branch ran.
                                        customApiService = (ApiService) HttpClientHolder.getClientForUrl(AppPreferences.getCustomLink()).create(ApiService.class);
                                        loadCustomAds();
                                    } catch (Exception e) {
                                        Log.e("#11exxx", e.getMessage());
                                        e.printStackTrace();
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Open the main screen
                                startMainActivity();
                            }
                        } catch (Exception e) {
                            // Reached for a non-JSON body or a missing "GetResponse1" object; the
                            // user sees a toast and the main screen is not opened from this
                            // response.
                            try {
                                Log.e("#e1sd", e.getMessage());
                                Toast.makeText(appInstance, "No Response..", Toast.LENGTH_LONG).show();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service or the
     * list is null. appInstance must already be set, so this only works after onCreate has
     * started.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) appInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }

            }

        }
        return false;

    }

    /**
     * Implemented in the library loaded by the static block; its result becomes baseUrl.
     */
    public native static String stringFromJNI();

    /**
     * Inner class that applies App Open Ad for the activity.
     */
    public static final class AppOpenAdManager {

        /**
         * Holds the loaded ad until it is shown; both full-screen callbacks reset it to null.
         */
        public AppOpenAd appOpenAd = null;
        /**
         * Blocks overlapping loads; both load callbacks clear it, whether the load succeeds or
         * fails.
         */
        public boolean isLoading = false;
        public boolean isShowing = false;
        public String adUnitId;
        /**
         * Wall-clock milliseconds of the last successful load; zero before any load.
         */
        public long loadTime = 0;

        /**
         * Loading starts immediately, so an ad may already be cached by the next onStart.
         */
        public AppOpenAdManager(MyAppControl context, String adUnitId) {
            try {
                Log.e("#00cappcon", "addddd");
                this.adUnitId = adUnitId;
                loadAd(context);
            } catch (Exception e) { e.printStackTrace(); }
        }

        public void loadAd(Context context) {
            try {
                if(!isLoading && !isAdAvailable()) {
                    // Reads the "IDDetails" entry on every load, so a stored id overrides the one
                    // passed to the constructor.
                    String appOpenId = context.getSharedPreferences("IDDetails", Context.MODE_PRIVATE).getString("appopenid", adUnitId);
                    Log.e("#APpID", appOpenId);
                    isLoading = true;
                    AdRequest request = new AdRequest.Builder().build();
                    AppOpenAd.load(context, appOpenId, request, new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                            Log.e("#00AppOpenAdManager", "onAdLoaded1.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoading = false;
                            Log.e("#00AppOpenAdManager", "onAdFailedToLoad2: " + loadAdError.getMessage());
                        }
                    });
                }
            } catch (Exception e) { e.printStackTrace(); }
        }

        // A loaded ad is usable for four hours
        public boolean isAdAvailable() {
            // Example: an ad loaded at time T is still available at T plus 3 h 59 m and not at T
            // plus 14,400,000 ms, because the test is strict less-than.
            return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
        }

        /**
         * The listener is not called when an ad is already showing; in every other path it is
         * called exactly once, either at once or from a dismiss or failure callback.
         */
        public void showAd(Activity activity, final MyAppControl.AdFlowListener listener) {
            if (isShowing) {
                Log.e("#00AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.e("#00AppOpenAdManager", "The app open ad is not ready yet.");
                listener.onComplete();
                // The caller proceeds right away through onComplete while a fresh ad loads for a
                // later foreground.
                loadAd(activity);
                return;
            }
            Log.e("#00AppOpenAdManager", "Will show ad.");
            // Both the dismissal and the show-failure handlers clear appOpenAd and isShowing, so
            // isAdAvailable turns false. Only the failure path starts a new load right away.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    isShowing = false;
                    Log.e("#00AppOpenAdManager", "onAdDismissedFullScreenContent.");
                    listener.onComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isShowing = false;
                    Log.e("#00AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    listener.onComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.e("#00AppOpenAdManager", "onAdShowedFullScreenContent.");
                }
            });
            // Set before the call below, so a showAd arriving while the ad is up returns early. The
            // handlers above clear it once the ad is gone.
            isShowing = true;
            appOpenAd.show(activity);
        }
    }

    /**
     * Signals that the app open ad flow is over, whether no ad was ready, the ad was dismissed, or
     * it failed to show.
     */
    public interface AdFlowListener {
        void onComplete();
    }

    /**
     * Only logs; currentActivity is updated by the later started and resumed callbacks.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @NonNull Bundle savedInstanceState) {
        Log.e("#00creeee1111", "1111");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // An activity has stopped.
        Log.e("#00sopp", "stop");
        // Activity A opening B runs A paused, B resumed, then A stopped, so after that switch this
        // field points at A.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

}
