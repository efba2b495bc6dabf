/*
 * Shows the finished image from the edit screen and lets the user share it or leave. onCreate
 * first loads native and header ads, but only when the network is up and this screen's ad
 * preference allows it. It then shows the static snapshot bitmap, turns the saved file path into a
 * content Uri, and wires the share, creation, home and back buttons to that Uri and to intents.
 * The toolbar back button opens a full-screen rate dialog, while the system back key starts an
 * in-app review request instead. The lifecycle methods pause, resume and destroy the banner and
 * native ad objects held statically in AdManager.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import logging.ErrorLogger;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.frame.ui.SaveCancelClickListener;
import app.frame.ui.RateAppClickListener;
import app.frame.ui.RateDialogCallback;
import app.frame.ui.FinishClickListener;
import app.frame.ui.StarButtonBlinker;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_CreateSticker.BO_Custom_StickerView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;

/**
 * BO_Save_Activity class of Save Activity
 * Also perform of share image via instagram,twitter,whatapp
 */
public class BO_Save_Activity extends AppCompatActivity {

    public ImageView instagramButton, whatsappButton, twitterButton;
    public ImageView moreButton;
    public ImageView homeButton, backButton;
    public ImageView creationButton;
    public ReviewManager reviewManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView( R.layout.bo_activity_save);

        // Ads load only when a network is available and the "Activity_Save" preference is 1; a
        // missing key reads as 1, so ads are on by default for this screen.
        if (LinkLauncher.isNetworkAvailable(this)) {
            if (AppPreferences.preferences.getInt("Activity_Save", 1) == 1) {
                AdManager.loadAdSequences();

                // Any exception in native ad setup, such as Color.parseColor rejecting a malformed
                // background color string, is logged and swallowed so the rest of onCreate still
                // runs.
                try {
                    // Reset native ad counters
                    AdManager.admobNativeRetry = 0;
                    AdManager.adManagerNativeRetry = 0;

                    if (AppPreferences.getIsAdShow() == 1) {
                        Log.e("#5native_platform", AdManager.nativePlatform);
                        if (AdManager.nativePlatform != null) {

                            // The platform code picks exactly one loader; a value outside "1" to
                            // "4" loads nothing, but the container still gets its background color
                            // below.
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
                        // With ads switched off, the native container is removed from the layout
                        // entirely rather than left as empty space.
                        findViewById(R.id.rlay_native).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, "#catch_ad10");
                }

                // Handle top banner ad
                RelativeLayout toBanner = findViewById(R.id.rel_topque);
                ImageView topBanner = findViewById(R.id.top_qureka);

                // Unlike the screen flag, this key defaults to 0, so the header banner stays
                // hidden unless the key is set to 1.
                if (AppPreferences.preferences.getInt("Header_Qureka_Ad", 0) == 1) {
                    toBanner.setVisibility(View.VISIBLE);
                    LinkLauncher.loadRandomBanner(this, topBanner);
                } else {
                    toBanner.setVisibility(View.GONE);
                }
            }
        }

        ImageView srcImg = findViewById( R.id.shareimageview);

        // The bitmap is read from a static field of the edit activity, so that screen must have
        // stored the snapshot before this one starts; a null value leaves the view empty.
        srcImg.setImageBitmap(BO_Activty_EditImage.snapshotBitmap);

        twitterButton = findViewById( R.id.twitter);
        instagramButton = findViewById( R.id.iv_instagram);
        whatsappButton = findViewById( R.id.iv_whatsapp);
        moreButton = findViewById( R.id.more);
        backButton = findViewById( R.id.ic_back);
        homeButton = findViewById( R.id.home__);
        creationButton = findViewById( R.id.creation);

        // The authority must match a FileProvider declared for this package; getUriForFile throws
        // IllegalArgumentException if it does not, or if the file lies outside the provider's
        // configured paths.
        final String authority  = getPackageName() + ".provider";
        // savedImagePath must be non-null here, because new File(null) throws NullPointerException
        // and onCreate would fail.
        Uri uri = FileProvider.getUriForFile( getApplicationContext(), authority, new File(BO_Activty_EditImage.savedImagePath));

        // One intent is shared by the three app-specific buttons; each click sets its own target
        // package just before starting it, so the package from an earlier click is always
        // overwritten.
        final Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("image/*");
        sendIntent.putExtra("android.intent.extra.TEXT", this.getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.putExtra("android.intent.extra.STREAM", uri);

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    sendIntent.setPackage("com.instagram.android");
                    // If the target app is not installed, startActivity throws
                    // ActivityNotFoundException, which lands in the catch and shows a toast
                    // instead of crashing.
                    startActivity(sendIntent);
                } catch (Exception e) {
                    Toast.makeText(BO_Save_Activity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    sendIntent.setPackage("com.whatsapp");
                    startActivity(sendIntent);
                } catch (Exception e) {
                    Toast.makeText(BO_Save_Activity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    sendIntent.setPackage("com.twitter.android");
                    startActivity(sendIntent);
                } catch (Exception e) {
                    Toast.makeText(BO_Save_Activity.this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button builds a fresh intent with no package and wraps it in a chooser, so
                // the user can pick from any app that accepts the image; the text differs slightly
                // from the shared intent's text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
            }
        });
        creationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation waits for the interstitial flow to call onDone; this activity is not
                // finished, so it stays on the back stack below the creations screen.
                AdManager.showInterstitial( BO_Save_Activity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        Intent intent = new Intent(BO_Save_Activity.this, com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_MyCreationActivity.class);
                        startActivity(intent);
                    }
                });


            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the rate dialog over the whole screen
                BO_Save_Activity activity = BO_Save_Activity.this;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Multiplying by 1.0 keeps the full size, so the dialog covers the whole screen;
                // for example, a 1080 by 2340 display gives a 1080 by 2340 dialog window.
                int height = (int) (metrics.heightPixels * 1.0);
                int width = (int) (metrics.widthPixels * 1.0);
                // Back presses and outside taps do not dismiss the dialog; the three button
                // listeners each receive the dialog to act on.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(R.color.black_trans);
                dialog.getWindow().setLayout(width, height);
                dialog.setContentView(R.layout.bo_dialog_rate);
                Handler handler = new Handler();
                // The blinker is posted to run 500 ms later and receives the same handler and the
                // dialog.
                handler.postDelayed(new StarButtonBlinker(activity, dialog, handler), 500L);
                TextView rateButton = (TextView) dialog.findViewById(R.id.rate);
                TextView remindLaterButton = (TextView) dialog.findViewById(R.id.remindlater);
                TextView closeButton = (TextView) dialog.findViewById(R.id.close);
                BO_Custom_StickerView stickerView = BO_Activty_EditImage.stickerView;
                // The sticker view is a static reference from the edit screen and may be null if
                // that screen never set it; its on-screen controls are hidden while the dialog is
                // up.
                if (stickerView != null) {
                    stickerView.setControlsVisible(false);
                }
                rateButton.setOnClickListener(new RateAppClickListener(activity, dialog));
                closeButton.setOnClickListener(new SaveCancelClickListener(activity, dialog));
                remindLaterButton.setOnClickListener(new FinishClickListener(activity, dialog));
                // Showing a dialog for a finishing activity fails with a window token error, so
                // the show is skipped in that case.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.showInterstitial( BO_Save_Activity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        Intent intent = new Intent(BO_Save_Activity.this, com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_Main.class);
                        startActivity(intent);
                    }
                });


            }
        });
    }

    /**
     * super.onBackPressed is not called, so the system back key does not finish this activity
     * here; what happens next is up to the review callback.
     */
    @Override
    public final void onBackPressed() {
        // Request the in-app review flow; the callback runs once the request completes
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself if no application context is returned.
        Context context = applicationContext == null ? this : applicationContext;
        // A new manager is created on every back press and replaces the previous field value.
        reviewManager = ReviewManagerFactory.create(context);
        // Without a Play Store the request fails, and the callback below still runs.
        reviewManager.requestReviewFlow().addOnCompleteListener(new RateDialogCallback(this));
    }


    @Override
    public final void onDestroy() {

        // Banner and native ad objects live in static AdManager fields, so they are released here
        // before the activity goes away; each one is null-checked because any of them may never
        // have loaded.
        if (AdManager.admobBannerView != null) {
            AdManager.admobBannerView.destroy();
        }

        if (AdManager.adManagerBannerView != null) {
            AdManager.adManagerBannerView.destroy();
        }

        if(AdManager.nativeAdmobAd != null) AdManager.nativeAdmobAd.destroy();

        super.onDestroy();
    }

    @Override
    public final void onPause() {

        // Banners are paused before super.onPause, and resumed before super.onResume below, so
        // their work is held while this screen is not in the foreground.
        if (AdManager.admobBannerView != null) {
            AdManager.admobBannerView.pause();
        }

        if (AdManager.adManagerBannerView != null) {
            AdManager.adManagerBannerView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (AdManager.admobBannerView != null) {
            AdManager.admobBannerView.resume();
        }

        if (AdManager.adManagerBannerView != null) {
            AdManager.adManagerBannerView.resume();
        }
        super.onResume();
    }
}
