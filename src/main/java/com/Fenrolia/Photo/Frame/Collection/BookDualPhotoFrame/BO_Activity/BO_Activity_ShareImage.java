/*
 * Shows the image saved by the edit screen, with its path as text, and sends it to other apps.
 * onCreate may load a banner, then decodes the file at BO_Activty_EditImage.savedImagePath into
 * the preview and registers the activity as the listener for each button. onClick wraps that file
 * in a content URI through FileProvider. Depending on the button it targets one app's package,
 * opens a chooser, returns to the main screen in a cleared task, or finishes. The resume, pause
 * and destroy hooks forward to the banner views that AdManager holds statically.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.api.ImageCache;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.File;

/**
 * Acts as its own click listener, so one onClick handles every registered view by switching on its
 * id.
 */
public class BO_Activity_ShareImage extends AppCompatActivity implements View.OnClickListener {

    public ImageView finalImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bo_activity_share_image);

        // The ad block runs only when a network is reported and the stored "Activity_Sticker"
        // value is 1. A missing value defaults to 1, so ads load unless the preference holds
        // something else.
        if (LinkLauncher.isNetworkAvailable(BO_Activity_ShareImage.this) && AppPreferences.preferences.getInt("Activity_Sticker", 1) == 1) {
            AdManager.loadAdSequences();

            try {
                if (AppPreferences.getIsAdShow() == 1) {
                    // The retry counters are static in AdManager and shared by every screen, so
                    // they are zeroed here before this screen makes its request.
                    AdManager.admobBannerRetry = 0;
                    AdManager.adManagerBannerRetry = 0;
                    if (AdManager.bannerPlatform != null) {
                        // bannerPlatform picks the loader: "1" to "4" each call a different
                        // AdManager method. Any other non-null value loads nothing, but the
                        // container still gets the background color.
                        if (AdManager.bannerPlatform.equals("1")) {
                            AdManager.loadFacebookBanner(BO_Activity_ShareImage.this, "50");
                        } else if (AdManager.bannerPlatform.equals("2")) {
                            AdManager.loadAdmobBanner(BO_Activity_ShareImage.this, AppPreferences.getAdmobBanner(), "50");
                        } else if (AdManager.bannerPlatform.equals("3")) {
                            AdManager.loadAdManagerBanner(BO_Activity_ShareImage.this, AppPreferences.getAdmanagerBanner(), "50");
                        } else if (AdManager.bannerPlatform.equals("4")) {
                            AdManager.customBannerPending = true;
                            AdManager.showBannerAd(BO_Activity_ShareImage.this, "50");
                        }
                        findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                    }
                    findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));

                } else {
                    // With ads switched off in preferences, the ad container is removed from the
                    // layout.
                    findViewById(R.id.rlay_ad).setVisibility(View.GONE);
                }

            } catch (Exception e) {
                // Any failure in this block, including Color.parseColor rejecting a malformed
                // stored color, is only logged, so the screen still opens without an ad.
                ErrorLogger.log(e, "#1bancatch_ban");
            }
        }
        findViewById(R.id.ic_back).setOnClickListener(this);
        finalImageView = (ImageView) findViewById(R.id.finalimg);
        Bitmap savedBitmap = ImageCache.cachedBitmap;
        File file = new File(BO_Activty_EditImage.savedImagePath);
        // The preview stays empty when the file is missing. decodeFile returns null for an
        // unreadable image, and setting null leaves the view blank.
        if (file.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            finalImageView.setImageBitmap(myBitmap);
        }
        TextView pathText = (TextView) findViewById(R.id.ic_path);
        pathText.setText(BO_Activty_EditImage.savedImagePath);
        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.iv_whatsapp).setOnClickListener(this);
        findViewById(R.id.iv_hike).setOnClickListener(this);
        findViewById(R.id.iv_instagram).setOnClickListener(this);
        findViewById(R.id.iv_facebook).setOnClickListener(this);
        findViewById(R.id.iv_Share_More).setOnClickListener(this);
        findViewById(R.id.iv_Twitter).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String distro = "";
        Uri uri;
        Bitmap savedBitmap = ImageCache.cachedBitmap;
        File file = new File(BO_Activty_EditImage.savedImagePath);
        // The URI is built on every click, before the switch, using the authority
        // "<package>.provider". Each share case attaches it as EXTRA_STREAM, so the receiving app
        // reads the file through FileProvider rather than by path.
        uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        switch (v.getId()) {
            // Each app-specific case pins the intent to one package. If that app is absent,
            // startActivity throws ActivityNotFoundException, and the catch shows that case's
            // message in a long toast.
            case R.id.iv_whatsapp:
                distro = "WhatsApp doesn't installed";

                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(BO_Activity_ShareImage.this, distro, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_hike:
                distro = "Hike doesn't installed";
                try {
                    intent.setPackage("com.bsb.hike");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(BO_Activity_ShareImage.this, distro, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_instagram:
                distro = "Instagram doesn't installed";
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(BO_Activity_ShareImage.this, distro, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_facebook:
                distro = "Facebook doesn't installed";
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(BO_Activity_ShareImage.this, distro, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.iv_Twitter:
                distro = "Twitter doesn't installed";
                try {
                    intent.setPackage("com.twitter.android");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(BO_Activity_ShareImage.this, distro, Toast.LENGTH_LONG).show();
                }
                break;
            // Builds a separate intent with the same text and stream but no package, then wraps it
            // in a chooser so the user can pick any app that accepts images.
            case R.id.iv_Share_More:
                Intent MoreIntent = new Intent(Intent.ACTION_SEND);
                MoreIntent.setType("image/*");
                MoreIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
                MoreIntent.putExtra(Intent.EXTRA_STREAM, uri);

                startActivity(Intent.createChooser(MoreIntent, "Share Image using"));
                break;
            case R.id.home:
                Intent toMain = new Intent(BO_Activity_ShareImage.this, BO_Activity_Main.class);
                // NEW_TASK combined with CLEAR_TASK removes every activity in the current task
                // before the main screen starts. The ToHome extra is passed for the main screen to
                // read.
                toMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                toMain.putExtra("ToHome", true);
                startActivity(toMain);
                finish();
                break;
            case R.id.ic_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back just closes this screen.
        finish();
    }

    @Override
    public void onResume() {
        // Banner views are static in AdManager, so whichever screen is in front resumes and pauses
        // them through its own lifecycle.
        if (AdManager.admobBannerView != null)
            AdManager.admobBannerView.resume();
        if (AdManager.adManagerBannerView != null)
            AdManager.adManagerBannerView.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (AdManager.admobBannerView != null)
            AdManager.admobBannerView.pause();
        if (AdManager.adManagerBannerView != null)
            AdManager.adManagerBannerView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the shared banner views and the native ad object when this screen is destroyed.
        if (AdManager.admobBannerView != null)
            AdManager.admobBannerView.destroy();
        if (AdManager.adManagerBannerView != null)
            AdManager.adManagerBannerView.destroy();
        if (AdManager.nativeAdmobAd != null)
            AdManager.nativeAdmobAd.destroy();
        super.onDestroy();
    }
}
