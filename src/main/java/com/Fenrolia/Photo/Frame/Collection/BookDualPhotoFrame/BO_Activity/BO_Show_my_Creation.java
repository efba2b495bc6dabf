/*
 * Shows one saved creation, picked by the "pos" extra as an index into ImageCache.cachedPaths, and
 * lets the user share it. When the network is up, it first sets up the native ad slot and the
 * header quiz banner from AppPreferences flags. It then builds a FileProvider content URI for the
 * file and one ACTION_SEND intent that the three single-app buttons reuse, each pinning the intent
 * to one package before launching it. The more button builds its own intent and opens a chooser
 * instead. On destroy it releases any ad views that AdManager holds.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.api.ImageCache;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.File;

public class BO_Show_my_Creation extends AppCompatActivity {
  /**
   * Kept so the anonymous listeners below can reach the activity, since inside them this is the
   * listener.
   */
  public BO_Show_my_Creation activity = this;
  public ImageView showImage, whatsappButton, instagramButton, twitterButton, backButton, moreButton;
  public int position;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bo_activity_show_my_creation);
    // Ad and banner setup is skipped offline; everything from the pos lookup onward runs either
    // way.
    if (LinkLauncher.isNetworkAvailable(this)) {
      AdManager.loadAdSequences();
      try {
        // Both counters are reset to zero before any native load starts on this screen.
        AdManager.admobNativeRetry = 0;
        AdManager.adManagerNativeRetry = 0;
        if (AppPreferences.getIsAdShow() == 1) {
          Log.e("#5native_platform", AdManager.nativePlatform);
          // A null code loads nothing and leaves the native container visible with its layout
          // background. Each of the four known codes calls its own loader. Any other non-null code
          // loads nothing but still gets the background colour below.
          if (AdManager.nativePlatform != null) {
            if (AdManager.nativePlatform.equals("1")) {
              Log.e("#5nativeAdmob_cnt", String.valueOf(AdManager.admobNativeRetry));
              AdManager.loadFacebookNative(this);
            } else if (AdManager.nativePlatform.equals("2")) {
              AdManager.loadAdmobNative(this, AppPreferences.getAdmobNative());
            } else if (AdManager.nativePlatform.equals("3")) {
              AdManager.loadAdManagerNative(this, AppPreferences.getAdmanagerNative());
            } else if (AdManager.nativePlatform.equals("4")) {
              AdManager.customNativePending = true;
              AdManager.showNativeAd(this);
            }
            // Color.parseColor throws on a malformed colour string, and the catch below logs that
            // instead of letting onCreate fail.
            findViewById(R.id.rlay_native).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
          }
        } else {
          findViewById(R.id.rlay_native).setVisibility(View.GONE);
        }
      } catch (Exception error) {
        ErrorLogger.log(error, "#catch_ad10");
      }
      RelativeLayout rel_question = findViewById(R.id.rel_topque);
      ImageView top_qureka = findViewById(R.id.top_qureka);
      // The header banner shows only when the stored flag is exactly 1; a missing key reads as 0
      // and hides it.
      int isQuekrShow = AppPreferences.preferences.getInt("Header_Qureka_Ad", 0);
      if (isQuekrShow == 1) {
        rel_question.setVisibility(View.VISIBLE);
        LinkLauncher.loadRandomQuizBanner(this, top_qureka);
      } else {
        rel_question.setVisibility(View.GONE);
      }
    }
    // Defaults to index 0 when the extra is absent; an index outside cachedPaths throws and
    // onCreate fails.
    position = getIntent().getIntExtra("pos", 0);
    showImage = findViewById(R.id.show_image);
    whatsappButton = findViewById(R.id.iv_whatsapp);
    instagramButton = findViewById(R.id.iv_instagram);
    twitterButton = findViewById(R.id.twitter);
    backButton = findViewById(R.id.ic_back);
    moreButton = findViewById(R.id.more);
    showImage.setImageURI(Uri.parse(ImageCache.cachedPaths.get(position)));

    // The authority must match a provider declared for this package, otherwise getUriForFile
    // throws.
    Uri myUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(ImageCache.cachedPaths.get(position)));

    // This one intent is shared by the three single-app buttons, and each click overwrites its
    // package, so it always targets the last button pressed.
    final Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("image/*");
    String shareBodyText = getString(R.string.app_name) + " Created By : " + "https://play.google.com/store/apps/details?id=" + getPackageName();
    intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);

    intent.putExtra(Intent.EXTRA_STREAM, myUri);

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    moreButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Built fresh without a package, so the chooser lists every app that accepts an image.
        Intent moreIntent = new Intent(Intent.ACTION_SEND);
        moreIntent.setType("image/*");
        String shareBodyText = getString(R.string.app_name) + " Created By : " + "https://play.google.com/store/apps/details?id=" + getPackageName();
        moreIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);

        moreIntent.putExtra(Intent.EXTRA_STREAM, myUri);
        activity.startActivity(Intent.createChooser(moreIntent, "Share Image using"));

      }
    });

    whatsappButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // startActivity throws ActivityNotFoundException when no installed app has this package,
          // and the catch turns that into a toast.
          intent.setPackage("com.whatsapp");
          startActivity(intent);
        } catch (Exception e) {
          Toast.makeText(BO_Show_my_Creation.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
        }
      }
    });

    instagramButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          intent.setPackage("com.instagram.android");
          startActivity(intent);
        } catch (Exception e) {
          Toast.makeText(BO_Show_my_Creation.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
        }
      }
    });

    twitterButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          intent.setPackage("com.twitter.android");
          startActivity(intent);
        } catch (Exception e) {
          Toast.makeText(BO_Show_my_Creation.this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
        }
      }
    });
  }


  @Override
  public void onBackPressed() {
    // finish is called before super, so the activity closes whatever the default back handling
    // does.
    finish();
    super.onBackPressed();
  }

  @Override
  public void onDestroy() {
    // These ad views are static AdManager fields shared across screens; each is destroyed only if
    // present, so a screen that loaded none is unaffected.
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
