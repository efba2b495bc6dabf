/*
 * Contact screen with a banner ad and four buttons: back, a privacy page opened after an
 * interstitial, an email draft to a stored address, and a store rating link. onCreate sets up the
 * banner as the sticker screen does, using "100" in place of "50", and then binds the buttons.
 * Each handler works on its own. The only state shared with other screens is AdManager's static
 * banner views, which the lifecycle methods pause, resume and destroy.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

public class BO_Contact_us_Avtivity extends AppCompatActivity {
    public ImageView backButton,  privacyButton, emailButton,rateButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bo_activity_contact_us_avtivity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Banner ad, only when online and enabled for this screen
        if (LinkLauncher.isNetworkAvailable(this) && AppPreferences.preferences.getInt("Activity_Contact", 1) == 1) {


            AdManager.loadAdSequences();

            try {
                if (AppPreferences.getIsAdShow() == 1) {
                    AdManager.admobBannerRetry = 0;
                    AdManager.adManagerBannerRetry = 0;
                    // As in the sticker screen, a null or unknown platform loads no banner, but
                    // the background colour after this block is still applied.
                    if (AdManager.bannerPlatform != null) {
                        if (AdManager.bannerPlatform.equals("1")) {
                            AdManager.loadFacebookBanner(this, "100");
                        } else if (AdManager.bannerPlatform.equals("2")) {
                            AdManager.loadAdmobBanner(this, AppPreferences.getAdmobBanner(), "100");
                        } else if (AdManager.bannerPlatform.equals("3")) {
                            AdManager.loadAdManagerBanner(this, AppPreferences.getAdmanagerBanner(), "100");
                        } else if (AdManager.bannerPlatform.equals("4")) {
                            AdManager.customBannerPending = true;
                            AdManager.showBannerAd(this, "100");
                        }
                        findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                    }
                    findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                } else {
                    findViewById(R.id.rlay_ad).setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                // Failures such as an unparseable colour string are logged, and the buttons below
                // are still bound.
                ErrorLogger.log(ex, "#1bancatch_ban");
            }
        }
        backButton = (ImageView) findViewById(R.id.back);
        privacyButton = (ImageView) findViewById(R.id.privacy);
        emailButton = (ImageView) findViewById(R.id.email);
        rateButton = (ImageView) findViewById(R.id.rate);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // BO_Privacy_Activity is started only from onDone, so nothing opens until
                // AdManager calls back.
                AdManager.showInterstitial(BO_Contact_us_Avtivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        Intent i = new Intent(BO_Contact_us_Avtivity.this, BO_Privacy_Activity.class);
                        startActivity(i);
                    }
                });

            }
        });
        emailButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try {
                    // The address comes from the stored "EmailID"; if none is stored, the URI is
                    // just "mailto:" with no recipient.
                    Intent emailIntent = new Intent(
                            Intent.ACTION_VIEW, Uri.parse("mailto:" + AppPreferences.preferences.getString("EmailID", "")));
                    emailIntent.putExtra(
                            android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Share it :https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(emailIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        rateButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                // A network that is still connecting also counts as online.
                boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
                if (isConnected) {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // These flags open the store page as its own document task, separate from this
                    // app's task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // No store app installed, open the store page in a browser
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="+ getPackageName())));
                    }
                } else {
                    // Offline, only a short toast appears and no intent is started.
                    Toast.makeText(BO_Contact_us_Avtivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public final void onBackPressed() {
        // finish() runs first; the default super handling also finishes the activity.
        this.finish();
        super.onBackPressed();
    }


    @Override
    public final void onDestroy() {
        // Destroys the banner views shared through AdManager's static fields, which other screens
        // also use.
        if (AdManager.admobBannerView != null)
            AdManager.admobBannerView.destroy();
        if (AdManager.adManagerBannerView != null)
            AdManager.adManagerBannerView.destroy();

        if (AdManager.nativeAdmobAd != null)
            AdManager.nativeAdmobAd.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pauses the shared banners while this screen is hidden; onResume resumes them before
        // calling super.
        if (AdManager.admobBannerView != null)
            AdManager.admobBannerView.pause();
        if (AdManager.adManagerBannerView != null)
            AdManager.adManagerBannerView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (AdManager.admobBannerView != null)
            AdManager.admobBannerView.resume();
        if (AdManager.adManagerBannerView != null)
            AdManager.adManagerBannerView.resume();
        super.onResume();
    }


}
