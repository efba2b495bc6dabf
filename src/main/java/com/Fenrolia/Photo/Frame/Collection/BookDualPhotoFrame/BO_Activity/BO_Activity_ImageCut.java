/*
 * Lets the user crop and rotate the image held by the edit screen, with a bar of crop-mode
 * buttons, and may show a banner ad chosen by shared ad settings. onCreate sets up the ad area,
 * the toolbar and the button listeners, then loads the bitmap into the crop view. onClick maps
 * each button to a crop view setting, and the Done button hands off through an interstitial to a
 * completion callback built with this activity. The lifecycle methods pause, resume and destroy
 * banner views kept in AdManager's static fields, so those ad objects live outside this screen.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.frame.ui.CropDoneCallback;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.isseiaoki.simplecropview.CropImageView;

public class BO_Activity_ImageCut extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the same bitmap object read from the edit screen's static field, not a copy made here.
     */
    public Bitmap bitmap;
    public CropImageView cropView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bo_activity_image_cut);
        // The ad block runs only when the network check passes and the "Activity_Crop" preference
        // is 1; a missing key also counts as 1, so ads are on by default.
        if (LinkLauncher.isNetworkAvailable(this) && AppPreferences.preferences.getInt("Activity_Crop", 1) == 1) {
            AdManager.loadAdSequences();
            try {
                // When the ad flag is not 1, the ad container is hidden, so the layout shows no
                // empty ad space.
                if (AppPreferences.getIsAdShow() == 1) {
                    // Resets both retry counters before a new banner load for this screen.
                    AdManager.admobBannerRetry = 0;
                    AdManager.adManagerBannerRetry = 0;
                    // A null platform loads no banner, but the container background is still set
                    // below.
                    if (AdManager.bannerPlatform != null) {
                        if (AdManager.bannerPlatform.equals("1")) {
                            AdManager.loadFacebookBanner(this, "100");

                        } else if (AdManager.bannerPlatform.equals("2")) {

                            AdManager.loadAdmobBanner(this, AppPreferences.getAdmobBanner(), "100");

                        } else if (AdManager.bannerPlatform.equals("3")) {

                            AdManager.loadAdManagerBanner(this, AppPreferences.getAdmanagerBanner(), "100");

                        } else if (AdManager.bannerPlatform.equals("4")) {

                            // For platform "4", the pending flag is set before showBannerAd is
                            // called with the same "100" tag used by the other loaders.
                            AdManager.customBannerPending = true;
                            AdManager.showBannerAd(this, "100");
                        }

                        findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                    }
                    findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                } else {
                    findViewById(R.id.rlay_ad).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure in ad setup is logged and swallowed, so the toolbar, crop view and
                // buttons are still set up after it.
                ErrorLogger.log(e, "#1bancatch_ban");
            }
        }
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was given a
        // toolbar just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.ImageCutActivity));
        // Initialize components of the app
        cropView = findViewById(R.id.cropImageView);

        // Each button shares this activity as its listener, and onClick tells them apart by view
        // id.
        findViewById(R.id.buttonDone).setOnClickListener(this);
        findViewById(R.id.buttonCancel).setOnClickListener(this);
        findViewById(R.id.buttonFitImage).setOnClickListener(this);
        findViewById(R.id.button1_1).setOnClickListener(this);
        findViewById(R.id.button3_4).setOnClickListener(this);
        findViewById(R.id.button4_3).setOnClickListener(this);
        findViewById(R.id.button9_16).setOnClickListener(this);
        findViewById(R.id.button16_9).setOnClickListener(this);
        findViewById(R.id.buttonFree).setOnClickListener(this);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this);
        findViewById(R.id.buttonCustom).setOnClickListener(this);
        findViewById(R.id.buttonCircle).setOnClickListener(this);
        // Reads whatever bitmap the edit screen's static field holds when this activity is
        // created.
        bitmap = BO_Activty_EditImage.cameraBitmap;
        Log.e("#bitm", String.valueOf(bitmap));
        cropView.setImageBitmap(bitmap);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonCustom:
                // The Custom button sets a fixed 7:5 width-to-height ratio rather than a
                // user-chosen one.
                cropView.setCustomRatio(7, 5);
                break;
            case R.id.buttonCancel:
                // Cancel reuses the back path, so it closes this screen just as the back key does.
                onBackPressed();
                break;
            case R.id.buttonFitImage:
                cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;
            case R.id.button1_1:
                cropView.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case R.id.button3_4:
                cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.button4_3:
                cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case R.id.button9_16:
                cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
            case R.id.button16_9:
                cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;
            case R.id.buttonFree:
                cropView.setCropMode(CropImageView.CropMode.FREE);
                break;
            case R.id.buttonCircle:
                cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;
            case R.id.buttonRotateLeft:
                // ROTATE_M90D turns the image 90 degrees counter-clockwise, and ROTATE_90D turns
                // it clockwise.
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonRotateRight:
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;

            case R.id.buttonDone:
                // Done waits on the interstitial flow, and the crop result is handled by
                // CropDoneCallback, which gets this activity.
                AdManager.showInterstitial(this, new CropDoneCallback(this));
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Banner and native views are static and may be null when no ad loaded, so each is checked
        // before it is destroyed.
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

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any item whose id differs from this constant goes to the default handling; the matching
        // item leads to back navigation and is reported as handled.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onPause() {
        // Pauses the shared banners while this screen is not in the foreground, and onResume
        // restarts them.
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
        // Banners are resumed before super.onResume, the reverse of onPause, which pauses them
        // before super.onPause.
        if (AdManager.admobBannerView != null) {
            AdManager.admobBannerView.resume();
        }
        if (AdManager.adManagerBannerView != null) {
            AdManager.adManagerBannerView.resume();
        }
        super.onResume();
    }
}
