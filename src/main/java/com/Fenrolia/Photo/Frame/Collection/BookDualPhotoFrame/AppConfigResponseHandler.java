/*
 * Receives the app-configuration HTTP reply as a Retrofit callback, reads the "collection_true"
 * object from its JSON body and copies its values into AppPreferences and the IDDetails
 * preferences before opening the main screen through MyAppControl. The work runs in three stages.
 * First the body is parsed. Next the ad-network IDs are stored: fixed IDs on debuggable builds,
 * and otherwise server IDs gated by a status flag for each network. Last the remaining settings
 * are stored in separate try blocks, so one bad field group only shows its own numbered toast.
 * Several outcomes also change shared MyAppControl state: the app-open ad manager, the custom-ad
 * service and the config failure counter.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.onesignal.OneSignal;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import app.ads.ApiService;
import app.ads.AppPreferences;
import app.ads.HttpClientHolder;
import app.ads.LinkLauncher;

/**
 * Handles the response from the remote app-configuration endpoint.
 * On debuggable builds, stores fixed test-ad unit IDs instead of the server's ones.
 */
public final class AppConfigResponseHandler implements Callback<ResponseBody> {

    /**
     * Retrofit calls this for any HTTP reply, including error statuses. It returns early and opens
     * nothing when parsing fails, when the failure handler of the ad-ID stage itself throws, or
     * when an exception escapes that stage. Otherwise it reaches startMainActivity.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Starts null only so the compiler sees it assigned. Every path past the first try has
        // parsed it, because a failed parse returns.
        JSONObject data = null;
        try {
            // For a non-success status Retrofit leaves body() null. The resulting
            // NullPointerException lands in the catch below, the same way a non-JSON body or a
            // missing "collection_true" object would.
            String body = response.body().string();
            data = new JSONObject(body).getJSONObject("collection_true");
            Log.e("#apicall", String.valueOf(data));
        } catch (Exception e) {
            try {
                // Nothing usable came back: the toast tells so, nothing is stored and the main
                // screen does not open.
                Toast.makeText(MyAppControl.appInstance, "No Response..", Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return;
        }

        try {
            // Debuggable builds get fixed test unit IDs.
            if ((MyAppControl.appInstance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("#DEBUG", String.valueOf(data));

                // The four sequence keys get fixed strings here, and the server's sequence values
                // are ignored on this path.
                AppPreferences.putString("Native_sequence", "2,3,4");
                AppPreferences.putString("Banner_sequence", "2,3,4");
                AppPreferences.putString("Interstitial_sequence", "2,3,4");
                AppPreferences.putString("Rewarded_sequence", "2,3,4");

                AppPreferences.putString("AdmobInterstitial",   "ca-app-pub-3940256099942544/1033173712");
                AppPreferences.putString("AdmobInterstitial2",  "ca-app-pub-3940256099942544/1033173712");
                AppPreferences.putString("AdmobNative",         "ca-app-pub-3940256099942544/2247696110");
                AppPreferences.putString("AdmobNative2",        "ca-app-pub-3940256099942544/2247696110");
                AppPreferences.putString("AdmobBanner",         "ca-app-pub-3940256099942544/6300978111");
                AppPreferences.putString("AdmobBanner2",        "ca-app-pub-3940256099942544/6300978111");
                AppPreferences.putString("AdmobRewardedVideo",  "ca-app-pub-3940256099942544/5224354917");
                AppPreferences.putString("AdmobRewardedVideo2", "ca-app-pub-3940256099942544/5224354917");

                // Unlike the ad unit IDs above, the app-open ID comes from the server even here.
                // It goes to the separate IDDetails file, which apply() writes asynchronously. The
                // checkupdate and AdmobAppOpen keys are not written to AppPreferences on this
                // path.
                SharedPreferences.Editor idDetailsEditor = MyAppControl.appInstance
                        .getSharedPreferences("IDDetails", Context.MODE_PRIVATE).edit();
                idDetailsEditor.putString("appopenid", data.optString("AdmobAppOpen"));
                idDetailsEditor.apply();
                // Replaces whatever AppOpenAdManager MyAppControl held with one built for the
                // server's app-open ID.
                MyAppControl.appOpenAdManager = new MyAppControl.AppOpenAdManager(
                        MyAppControl.appInstance, data.optString("AdmobAppOpen"));

                // Same test-ID treatment for Ad Manager and Facebook.
                AppPreferences.putString("AdmanagerInterstitial",   "ca-app-pub-3940256099942544/1033173712");
                AppPreferences.putString("AdmanagerInterstitial2",  "ca-app-pub-3940256099942544/1033173712");
                AppPreferences.putString("AdmanagerNative",         "ca-app-pub-3940256099942544/2247696110");
                AppPreferences.putString("AdmanagerNative2",        "ca-app-pub-3940256099942544/2247696110");
                AppPreferences.putString("AdmanagerBanner",         "ca-app-pub-3940256099942544/6300978111");
                AppPreferences.putString("AdmanagerBanner2",        "ca-app-pub-3940256099942544/6300978111");
                AppPreferences.putString("AdmanagerRewardedVideo",  "ca-app-pub-3940256099942544/5224354917");
                AppPreferences.putString("AdmanagerRewardedVideo2", "ca-app-pub-3940256099942544/5224354917");

                AppPreferences.putString("fbBanner",       "YOUR_PLACEMENT_ID");
                AppPreferences.putString("fbInterstitial", "YOUR_PLACEMENT_ID");
                AppPreferences.putString("fbnative",       "YOUR_PLACEMENT_ID");
                AppPreferences.putString("fbreward",       "YOUR_PLACEMENT_ID");

            } else {
                // Production path: persist whatever the server returned.
                try {
                    // Each key is written even when the server omits it, using optString's default
                    // value. So a successful reply overwrites the earlier values of these six keys
                    // every time.
                    AppPreferences.putString("Native_sequence",       data.optString("Native_sequence"));
                    AppPreferences.putString("Banner_sequence",       data.optString("Banner_sequence"));
                    AppPreferences.putString("Interstitial_sequence", data.optString("Interstitial_sequence"));
                    AppPreferences.putString("Rewarded_sequence",     data.optString("Rewarded_sequence"));
                    AppPreferences.putString("checkupdate",           data.optString("checkupdate"));
                    AppPreferences.putString("AdmobAppOpen",          data.optString("AdmobAppOpen"));

                    // Has its own try block, so a failure while building the app-open manager is
                    // only logged and does not stop the per-network ID blocks below.
                    try {
                        SharedPreferences.Editor idDetailsEditor = MyAppControl.appInstance
                                .getSharedPreferences("IDDetails", Context.MODE_PRIVATE).edit();
                        idDetailsEditor.putString("appopenid", data.optString("AdmobAppOpen"));
                        idDetailsEditor.apply();
                        MyAppControl.appOpenAdManager = new MyAppControl.AppOpenAdManager(
                                MyAppControl.appInstance, data.optString("AdmobAppOpen"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // AdMob IDs are stored only when the server reports admob_AdStatus=1.
                    if (data.optString("admob_AdStatus").equals("1")) {
                        AppPreferences.putString("AdmobInterstitial",   data.optString("AdmobInterstitial"));
                        AppPreferences.putString("AdmobInterstitial2",  data.optString("AdmobInterstitial2"));
                        AppPreferences.putString("AdmobNative",         data.optString("AdmobNative"));
                        AppPreferences.putString("AdmobNative2",        data.optString("AdmobNative2"));
                        AppPreferences.putString("AdmobBanner",         data.optString("AdmobBanner"));
                        AppPreferences.putString("AdmobBanner2",        data.optString("AdmobBanner2"));
                        AppPreferences.putString("AdmobRewardedVideo",  data.optString("AdmobRewardedVideo"));
                        AppPreferences.putString("AdmobRewardedVideo2", data.optString("AdmobRewardedVideo2"));
                    }

                    if (data.optString("admanager_AdStatus").equals("1")) {
                        AppPreferences.putString("AdmanagerInterstitial",   data.optString("AdmanagerInterstitial"));
                        AppPreferences.putString("AdmanagerInterstitial2",  data.optString("AdmanagerInterstitial2"));
                        AppPreferences.putString("AdmanagerNative",         data.optString("AdmanagerNative"));
                        AppPreferences.putString("AdmanagerNative2",        data.optString("AdmanagerNative2"));
                        AppPreferences.putString("AdmanagerBanner",         data.optString("AdmanagerBanner"));
                        AppPreferences.putString("AdmanagerBanner2",        data.optString("AdmanagerBanner2"));
                        AppPreferences.putString("AdmanagerRewardedVideo",  data.optString("AdmanagerRewardedVideo"));
                        AppPreferences.putString("AdmanagerRewardedVideo2", data.optString("AdmanagerRewardedVideo2"));
                    }

                    if (data.optString("fb_AdStatus").equals("1")) {
                        AppPreferences.putString("fbBanner",       data.optString("fbBanner"));
                        AppPreferences.putString("fbInterstitial", data.optString("fbInterstitial"));
                        AppPreferences.putString("fbnative",       data.optString("fbnative"));
                        AppPreferences.putString("fbreward",       data.optString("fbreward"));
                    }

                } catch (Exception e) {
                    // Storing the server values failed: report it and, once the counter
                    // has reached 2, reset it and schedule the delayed follow-up.
                    try {
                        // The check below reads configFailCount after this increment. Once this
                        // handler finishes, control still falls through to the settings stage and
                        // startMainActivity, unless something in here throws.
                        MyAppControl.incrementConfigFailCount();
                        Log.e("#eeee", e.getMessage());
                        Toast.makeText(MyAppControl.appInstance, "No Data Found..1", Toast.LENGTH_LONG).show();
                        e.printStackTrace();

                        // The follow-up runs only when configFailCount is exactly 2, and it resets
                        // the counter to 0. Any other value only reports the error.
                        if (MyAppControl.configFailCount == 2) {
                            MyAppControl.configFailCount = 0;
                            MyAppControl.useShortDelay = true;

                            // A missing or non-numeric IsCustomAdShow throws here and returns
                            // through the catch below, which skips the settings stage and the main
                            // screen. When the value is 1, loadCustomAds runs again in the
                            // settings stage.
                            if (Integer.valueOf(data.optString("IsCustomAdShow")) == 1) {
                                MyAppControl.customApiService = (ApiService)
                                        HttpClientHolder.getClientForUrl(AppPreferences.getCustomLink()).create(ApiService.class);
                                MyAppControl.loadCustomAds();
                            }
                            if (MyAppControl.useShortDelay) {
                                // useShortDelay was set true just above, so this path posts the
                                // 5000 ms ShortDelayRunnable. The Handler posts to the looper of
                                // the thread running this callback.
                                new Handler().postDelayed(new ShortDelayRunnable(), 5000);
                            } else {
                                new Handler().postDelayed(new LongDelayRunnable(), 6000);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Returning here skips the settings stage and startMainActivity.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // An exception that escapes the ad-ID stage ends the call here, with no toast and no
            // main screen.
            e.printStackTrace();
            return;
        }

        try {
            try {
                // putInt takes the value first and the key second, the reverse of putString. A
                // missing or non-numeric field makes Integer.valueOf throw, which skips the rest
                // of this group but keeps what was already written. For example, with AdCount
                // "abc", IsAdShow is stored and the four later keys are not.
                AppPreferences.putInt(Integer.valueOf(data.optString("IsAdShow")),         "IsAdShow");
                AppPreferences.putInt(Integer.valueOf(data.optString("AdCount")),          "AdCount");
                AppPreferences.putInt(Integer.valueOf(data.optString("IsCustomAdShow")),   "IsCustomAdShow");
                AppPreferences.putString("category_ID", data.optString("category_ID"));
                AppPreferences.putInt(Integer.valueOf(data.optString("InterstitialLoader")),  "InterstitialLoader");
                AppPreferences.putInt(Integer.valueOf(data.optString("InterstitialSecond")),  "InterstitialSecond");
            } catch (Exception e) {
                Toast.makeText(MyAppControl.appInstance, "No Data Found.2.", Toast.LENGTH_LONG).show();
            }

            try {
                AppPreferences.putString("NativeBGColor",         data.optString("NativeBGColor"));
                AppPreferences.putString("NativeBGTextColor",      data.optString("NativeBGTextColor"));
                AppPreferences.putString("NativeButtonColor",      data.optString("NativeButtonColor"));
                AppPreferences.putString("NativeButtonTextColor",  data.optString("NativeButtonTextColor"));
                // The JSON key and the preference key differ in case here and for "Privacy" below:
                // "Publication" is stored as "publication".
                AppPreferences.putString("publication",            data.optString("Publication"));
                AppPreferences.putString("EmailID",                data.optString("EmailID"));
                AppPreferences.putString("Onesignal_ID",           data.optString("Onesignal_ID"));
                // initWithContext runs before setAppId, and setAppId reads the ID through
                // AppPreferences.getOnesignalId() after the Onesignal_ID write above.
                OneSignal.initWithContext(MyAppControl.appInstance);
                OneSignal.setAppId(AppPreferences.getOnesignalId());
            } catch (Exception e) {
                Toast.makeText(MyAppControl.appInstance, "No Data Found..3", Toast.LENGTH_LONG).show();
            }

            try {
                AppPreferences.putString("privacy",         data.optString("Privacy"));
                AppPreferences.putString("Customlink",      data.optString("Customlink"));
                AppPreferences.putString("Customphpfile",   data.optString("Customphpfile"));
                Log.e("#Customlink", data.optString("AdCount"));
            } catch (Exception e) {
                Toast.makeText(MyAppControl.appInstance, "No Data Found..4", Toast.LENGTH_LONG).show();
            }

            try {
                // Follows the same value-first putInt and partial-write rule as the first group. A
                // failure here shows its own toast and leaves the other groups unaffected.
                AppPreferences.putInt(Integer.valueOf(data.optString("StartScreen_Qureka_Ad")),
                        "StartScreen_Qureka_Ad");
                AppPreferences.putInt(Integer.valueOf(data.optString("Header_Qureka_Ad")),
                        "Header_Qureka_Ad");
                AppPreferences.putInt(Integer.valueOf(data.optString("Edit_screen_Qureka_Ad")),
                        "Edit_screen_Qureka_Ad");
            } catch (Exception e) {
                Toast.makeText(MyAppControl.appInstance, "No Data Found_qureka..", Toast.LENGTH_LONG).show();
            }

            try {
                // Each Activity_ value is parsed as an integer in the listed order. The first
                // missing or non-numeric one stops the group with toast 5, and the screens before
                // it stay stored.
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_Home")),        "Activity_Home");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_Creation")),    "Activity_Creation");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_Setting")),     "Activity_Setting");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_About")),       "Activity_About");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_privacy")),     "Activity_privacy");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_Contact")),     "Activity_Contact");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_Crop")),        "Activity_Crop");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_Erase")),       "Activity_Erase");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_Sticker")),     "Activity_Sticker");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_Textdemo")),    "Activity_Textdemo");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_Save")),        "Activity_Save");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_Frame")),        "Activity_Frame");
                AppPreferences.putInt(Integer.valueOf(data.optString("Activity_FrameFestival")),
                        "Activity_FrameFestival");
            } catch (Exception e) {
                Toast.makeText(MyAppControl.appInstance, "No Data Found.5.", Toast.LENGTH_LONG).show();
            }

            try {
                // A non-numeric IsCustomAdShow throws here and also skips loadCustomAdList, showing
                // toast 6.
                if (Integer.valueOf(data.optString("IsCustomAdShow")) == 1) {
                    // Runs after the Customlink write in the block above and builds the client
                    // from AppPreferences.getCustomLink().
                    MyAppControl.customApiService = (ApiService)
                            HttpClientHolder.getClientForUrl(AppPreferences.getCustomLink()).create(ApiService.class);
                    MyAppControl.loadCustomAds();
                }
                try {
                    // customApiService is rebuilt from the current custom link before loadCustomAdList. A
                    // failure here is only logged, with no toast.
                    MyAppControl.customApiService = (ApiService)
                            HttpClientHolder.getClientForUrl(AppPreferences.getCustomLink()).create(ApiService.class);
                    MyAppControl.loadCustomAdList();
                } catch (Exception e) {
                    Log.e("#11exxx", e.getMessage());
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Toast.makeText(MyAppControl.appInstance, "No Data Found..6", Toast.LENGTH_LONG).show();
            }

            // Every field group catches its own errors, so the main screen opens even when all of
            // them failed, as long as the ad-ID stage did not return.
            MyAppControl.startMainActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retrofit calls this instead of onResponse when no HTTP reply arrives, for example on a
     * network error, or when the request or reply could not be processed.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // Nothing is stored on this path; the load-fail dialog shows, the loading dialog goes and the
        // call is logged.
        MyAppControl.showLoadFailDialog();
        LinkLauncher.dismissLoadingDialog();
        Log.e("#catch_onFailure11", call.toString());
    }
}
