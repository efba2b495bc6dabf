/*
 * onCreate runs in a fixed order: full-screen window, then an optional native ad, then the policy
 * page in a WebView, then the back icon. The ad is tried only when the network is up and the
 * "Activity_privacy" preference is 1, which is also its default when unset.
 * AppPreferences.getIsAdShow() then decides between loading an ad and hiding the rlay_native
 * container. onDestroy tears down whichever AdManager banner and native views exist, because they
 * are held in static AdManager fields rather than by the activity.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

/**
 * Privacy-policy screen: shows the page whose URL the config stores under "privacy", can show a
 * native ad like the About screen, and closes from its back icon.
 */
public class BO_Privacy_Activity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bo_activity_privacy);

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // banner/native
        if (LinkLauncher.isNetworkAvailable(BO_Privacy_Activity.this)) {

            if (AppPreferences.preferences
                    .getInt("Activity_privacy", 1) == 1) {

                AdManager.loadAdSequences();

                try {
                    // Both retry counters start from zero here, so counts left by an earlier load
                    // don't carry over into this one.
                    AdManager.admobNativeRetry = 0;
                    AdManager.adManagerNativeRetry = 0;

                    if (AppPreferences.getIsAdShow() == 1) {
                        Log.e("#5native_platform", AdManager.nativePlatform);
                        // A null platform skips both loading and tinting, which leaves rlay_native
                        // as the layout defines it.
                        if (AdManager.nativePlatform != null) {
                            // Each of the values "1" to "4" calls a different AdManager loader.
                            // Any other value loads nothing, but the container below is still
                            // tinted.
                            if (AdManager.nativePlatform.equals("1")) {
                                Log.e("#5nativeAdmob_cnt", String.valueOf(AdManager.admobNativeRetry));
                                AdManager.loadFacebookNative(BO_Privacy_Activity.this);
                            } else if (AdManager.nativePlatform.equals("2")) {
                                AdManager.loadAdmobNative(BO_Privacy_Activity.this, AppPreferences.getAdmobNative());
                            } else if (AdManager.nativePlatform.equals("3")) {
                                AdManager.loadAdManagerNative(BO_Privacy_Activity.this, AppPreferences.getAdmanagerNative());
                            }else if (AdManager.nativePlatform.equals("4")) {
                                AdManager.customNativePending = true;
                                AdManager.showNativeAd(BO_Privacy_Activity.this);
                            }

                            // Color.parseColor throws IllegalArgumentException on a malformed
                            // colour string. The catch below logs it, and the rest of onCreate
                            // still runs.
                            findViewById(R.id.rlay_native).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));

                        }
                    } else {

                        findViewById(R.id.rlay_native).setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    ErrorLogger.log(e, "#catch_ad10");
                }

            }
        }  // banner/native

        // The page loads whether the ad block ran, was skipped or failed, because the catch keeps
        // ad errors inside that block.
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(AppPreferences.preferences.getString("privacy", ""));

        ImageView img_back = findViewById(R.id.back);
        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public final void onBackPressed() {

        // finish() is called first, so the superclass back handling runs on an activity that is
        // already finishing.
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        if (AdManager.admobBannerView != null) {
            AdManager.admobBannerView.destroy();
        }

        if (AdManager.adManagerBannerView != null) {
            AdManager.adManagerBannerView.destroy();
        }

        if (AdManager.nativeAdmobAd != null) {
            AdManager.nativeAdmobAd.destroy();
        }

        super.onDestroy();
    }
}
