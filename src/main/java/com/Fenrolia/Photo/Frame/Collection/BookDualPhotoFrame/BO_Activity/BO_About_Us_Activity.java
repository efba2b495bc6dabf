/*
 * Shows an about screen in fullscreen, optionally fills a native ad slot, and closes on the back
 * arrow. onCreate checks for a network connection and a stored "Activity_About" flag before asking
 * AdManager to load ad sequences and pick a native ad loader by its nativePlatform code. onDestroy
 * releases the banner and native ad objects that AdManager keeps in static fields.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

public class BO_About_Us_Activity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bo_activity_about_us);

        // Fullscreen hides the status bar for this screen only.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // banner/native
        if (LinkLauncher.isNetworkAvailable(BO_About_Us_Activity.this)) {

            // A missing key reads as 1, so ads stay enabled here unless the preference holds some
            // other value.
            if (AppPreferences.preferences
                    .getInt("Activity_About", 1) == 1) {

                AdManager.loadAdSequences();

                try {
                    // The retry counters are static and shared by every screen, so they are reset
                    // before this screen starts its own native request.
                    AdManager.admobNativeRetry = 0;
                    AdManager.adManagerNativeRetry = 0;

                    if (AppPreferences.getIsAdShow() == 1) {
                        Log.e("#5native_platform", AdManager.nativePlatform);
                        // Only codes 1 to 4 start a loader; any other non-null code loads nothing
                        // but still colours the slot below.
                        if (AdManager.nativePlatform != null) {
                            if (AdManager.nativePlatform.equals("1")) {
                                Log.e("#5nativeAdmob_cnt", String.valueOf(AdManager.admobNativeRetry));
                                AdManager.loadFacebookNative(BO_About_Us_Activity.this);
                            } else if (AdManager.nativePlatform.equals("2")) {
                                AdManager.loadAdmobNative(BO_About_Us_Activity.this, AppPreferences.getAdmobNative());
                            } else if (AdManager.nativePlatform.equals("3")) {
                                AdManager.loadAdManagerNative(BO_About_Us_Activity.this, AppPreferences.getAdmanagerNative());
                            }else if (AdManager.nativePlatform.equals("4")) {
                                AdManager.customNativePending = true;
                                AdManager.showNativeAd(BO_About_Us_Activity.this);
                            }

                            // If the colour string is malformed, parseColor throws and the catch
                            // below logs it instead of ending onCreate.
                            findViewById(R.id.rlay_native).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));

                        }
                    } else {

                        // With ads switched off, the native container is removed from the layout
                        // so it takes no space.
                        findViewById(R.id.rlay_native).setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    ErrorLogger.log(e, "#catch_ad10");
                }

            }
        }  // banner/native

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

        finish();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Each static ad object is destroyed only if it was set, which releases its resources
        // before the activity goes away.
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
