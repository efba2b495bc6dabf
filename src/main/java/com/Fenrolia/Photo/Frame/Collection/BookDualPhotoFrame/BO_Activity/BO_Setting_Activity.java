/*
 * Settings screen that, like the save screen, first loads native and header ads when the network
 * is up and its own preference allows it, then wires six controls. Back finishes the activity.
 * About, privacy and contact each wait for the interstitial flow's onDone before opening their
 * screen. Share sends a plain-text store link through a chooser, and rate checks connectivity
 * before opening the store listing, with a web-link fallback. onDestroy releases the static banner
 * and native ad objects held in AdManager.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

public class BO_Setting_Activity extends AppCompatActivity {

    public ImageView backButton;
    public RelativeLayout rateLayout, shareLayout, contactLayout, aboutLayout, privacyPolicyLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.bo_activity_setting);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad block runs only with a network and the "Activity_Setting" preference at 1, which
        // is also the default when the key is missing.
        if (LinkLauncher.isNetworkAvailable(this)) {
            if (AppPreferences.preferences.getInt("Activity_Setting", 1) == 1) {
                AdManager.loadAdSequences();

                // Errors in native setup, such as an unparsable color from getNativeBgColor, are
                // logged under the same tag the save screen uses and do not stop onCreate.
                try {
                    // Reset native ad counters
                    AdManager.admobNativeRetry = 0;
                    AdManager.adManagerNativeRetry = 0;

                    if (AppPreferences.getIsAdShow() == 1) {
                        Log.e("#5native_platform", AdManager.nativePlatform);
                        if (AdManager.nativePlatform != null) {

                            // Only the codes "1" to "4" load a native ad; any other non-null code
                            // still reaches the background color step.
                            if (AdManager.nativePlatform.equals("1")) {
                                Log.e("#5nativeAdmob_cnt", String.valueOf(AdManager.admobNativeRetry));
                                AdManager.loadFacebookNative(this);
                            } else if (AdManager.nativePlatform.equals("2")) {
                                AdManager.loadAdmobNative(this, AppPreferences.getAdmobNative());
                            } else if (AdManager.nativePlatform.equals("3")) {
                                AdManager.loadAdManagerNative(
                                        this,
                                        AppPreferences.getAdmanagerNative()
                                );
                            } else if (AdManager.nativePlatform.equals("4")) {
                                AdManager.customNativePending = true;
                                AdManager.showNativeAd(this);
                            }

                            // Set native ad background color
                            findViewById(R.id.rlay_native)
                                    .setBackgroundColor(Color.parseColor(
                                            AppPreferences.getNativeBgColor()
                                    ));
                        }
                    } else {
                        findViewById(R.id.rlay_native).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, "#catch_ad10");
                }

                // Handle top banner ad
                RelativeLayout toBanner = findViewById(R.id.rel_topque);
                ImageView topBanner = findViewById(R.id.top_qureka);

                // The header banner defaults to hidden; when shown, it uses loadRandomQuizBanner,
                // not the loader the save screen calls.
                if (AppPreferences.preferences.getInt("Header_Qureka_Ad", 0) == 1) {
                    toBanner.setVisibility(View.VISIBLE);
                    LinkLauncher.loadRandomQuizBanner(this, topBanner);
                } else {
                    toBanner.setVisibility(View.GONE);
                }
            }
        }
        backButton = ((ImageView) findViewById( R.id.back));
        aboutLayout = ((RelativeLayout) findViewById( R.id.about));
        shareLayout = ((RelativeLayout) findViewById( R.id.share_rel));
        privacyPolicyLayout = ((RelativeLayout) findViewById( R.id.privacy_policy));
        contactLayout = ((RelativeLayout) findViewById( R.id.contact_rel));
        rateLayout = ((RelativeLayout) findViewById( R.id.rate_rel));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to whichever screen started this one; unlike the other navigation
                // controls, no interstitial is shown on this path.
                finish();
            }
        });
        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The about screen is opened only from onDone, so it starts after the interstitial
                // flow reports completion.
                AdManager.showInterstitial( BO_Setting_Activity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        Intent intent = new Intent( BO_Setting_Activity.this, com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_About_Us_Activity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing sends text only, with type text/plain and no stream, through a chooser
                // so the user picks the target app; no ad is shown first.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", "Hey check out " + getResources().getString(R.string.app_name) + " app at: https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Share App"));
            }
        });
        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.showInterstitial( BO_Setting_Activity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        Intent intent = new Intent( BO_Setting_Activity.this, com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Privacy_Activity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.showInterstitial( BO_Setting_Activity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        Intent intent = new Intent( BO_Setting_Activity.this, com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Contact_us_Avtivity.class);
                        startActivity(intent);
                    }
                });


            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE;
                // getActiveNetworkInfo returns null when no network is active, which counts as
                // offline here.
                NetworkInfo networkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(BO_Setting_Activity.this, "No Internet Connection..", 0).show();
                } else {
                    // The market scheme is handled by the store app; FLAG_ACTIVITY_NEW_DOCUMENT
                    // together with MULTIPLE_TASK opens it in its own task rather than on top of
                    // this one.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // If no app handles the market scheme, ActivityNotFoundException is caught and
                    // the same listing is opened as a web URL instead, without the task flags.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            }
        });
    }

    @Override
    public final void onDestroy() {

        // This screen only destroys the shared ad objects; it has no onPause or onResume, so
        // banners are not paused while it is in the background.
        if (AdManager.admobBannerView != null) {
            AdManager.admobBannerView.destroy();
        }

        if (AdManager.adManagerBannerView != null) {
            AdManager.adManagerBannerView.destroy();
        }

        if(AdManager.nativeAdmobAd != null) AdManager.nativeAdmobAd.destroy();

        super.onDestroy();
    }
}
