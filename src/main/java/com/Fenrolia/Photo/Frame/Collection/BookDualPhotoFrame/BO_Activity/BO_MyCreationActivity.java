/*
 * Shows the app's saved images in a grid in reverse name order, or an empty-state image when there
 * are none. onCreate calls loadImageFiles to refill the static list ImageCache.cachedPaths from
 * the app-named folder under the public Pictures directory. It then sets the empty image, the grid
 * and the ad container by the list's size. A banner is loaded only when there is something to
 * show. The paths are sorted and reversed in place before being handed to CreationGalleryAdapter,
 * so anything else reading cachedPaths sees the same order.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.api.ImageCache;
import app.collage.CreationGalleryAdapter;
import app.frame.ui.BackPressClickListener;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.File;
import java.util.Collections;

@SuppressLint("WrongConstant")
public class BO_MyCreationActivity extends AppCompatActivity {



    public GridView gridView;
    public ImageView emptyImage;

    /**
     * Starts a new BO_Activity_Main without calling finish(), so this activity stays on the back
     * stack.
     */
    @Override
    public final void onBackPressed() {
        Intent instance = new Intent(this, BO_Activity_Main.class);
        startActivity(instance);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bo_activity_my_creation);
       
        this.emptyImage = (ImageView) findViewById(R.id.novideoimg);
        this.gridView = (GridView) findViewById(R.id.lstList);
       
        // Must run before the size check below, which reads the list this call refills.
        loadImageFiles();

        // With no images, both the grid and the ad container are hidden and showBannerAd is never
        // called.
        if (ImageCache.cachedPaths.size() <= 0) {
            emptyImage.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            findViewById(R.id.rlay_ad).setVisibility(View.GONE);
        } else {
            emptyImage.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            showBannerAd();
        }
        

        ((ImageView) findViewById(R.id.imgback)).setOnClickListener(new BackPressClickListener(this));

        // Sorting and then reversing gives descending string order: ".../b.jpg" comes before
        // ".../a.jpg". Because every path shares one folder, this amounts to descending file-name
        // order.
        Collections.sort(ImageCache.cachedPaths);
        Collections.reverse(ImageCache.cachedPaths);

        CreationGalleryAdapter galleryAdapter = new CreationGalleryAdapter(this, ImageCache.cachedPaths);
        this.gridView.setAdapter(galleryAdapter);

    }
    
    /**
     * Makes the container visible first, so the branches below can then colour it or hide it
     * again. The load is gated by the network and by "Activity_Creation" (default 1), then by
     * getIsAdShow and bannerPlatform. A bad colour string is caught and logged.
     */
    public final void showBannerAd(){
        findViewById(R.id.rlay_ad).setVisibility(View.VISIBLE);
        
        if(LinkLauncher.isNetworkAvailable(BO_MyCreationActivity.this) && AppPreferences.preferences.getInt("Activity_Creation", 1) == 1 ) {
            AdManager.loadAdSequences();

            
            try {
                if (AppPreferences.getIsAdShow() == 1) {
                    AdManager.admobBannerRetry=0;
                    AdManager.adManagerBannerRetry=0;
                    if (AdManager.bannerPlatform != null) {
                        if (AdManager.bannerPlatform.equals("1")) {
                            AdManager.loadFacebookBanner(BO_MyCreationActivity.this, "100");
                        } else if (AdManager.bannerPlatform.equals("2")) {
                            AdManager.loadAdmobBanner(BO_MyCreationActivity.this, AppPreferences.getAdmobBanner(), "100");
                        } else if (AdManager.bannerPlatform.equals("3")) {
                            AdManager.loadAdManagerBanner(BO_MyCreationActivity.this, AppPreferences.getAdmanagerBanner(), "100");
                        } else if (AdManager.bannerPlatform.equals("4")) {
                            AdManager.customBannerPending=true;
                            AdManager.showBannerAd(BO_MyCreationActivity.this, "100");
                        }
                        findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                    }
                    findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                } else {
                    findViewById(R.id.rlay_ad).setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ErrorLogger.log(ex, "#1bancatch_ban");
            }
            
        }
    }

    /**
     * Clears cachedPaths first, so a missing or unreadable folder leaves the list empty rather
     * than stale.
     */
    public final void loadImageFiles() {
        ImageCache.cachedPaths.clear();
        Log.e("#$pt", String.valueOf(new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name))));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name
        ));


        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            Log.e("#listFiles", String.valueOf(listFiles));
            if (listFiles != null) {
                // Walks the entries from the last index down to the first. The later sort in
                // onCreate decides the final order anyway.
                for (int length = listFiles.length - 1; length >= 0; length--)
                {
                    String listFiles1 = listFiles[length].toString();
                    Log.e("#file2as", String.valueOf(listFiles1));

                    File file1 = new File(listFiles1);
                    Log.e(file1.length() + "", file1.length() + "");
                    // Files of 1024 bytes or less are only skipped. Nothing here deletes them,
                    // whatever the log text says.
                    if (file1.length() <= 1024) {
                        Log.i("Invalid Image", "Delete Image");
                    } else if (file1.toString().contains(".jpg") || file1.toString().contains(".png") || file1.toString().contains(".jpeg")) {
                        ImageCache.cachedPaths.add(listFiles1);
                        Log.e("#IMAGEALLARY", String.valueOf(ImageCache.cachedPaths.size()));
                    }
                    System.out.println(listFiles1);
                }
                // Returning here means "Empty Folder" is printed only when the folder is missing
                // or listFiles returns null.
                return;
            }
        }
        System.out.println("Empty Folder");
    }

    @Override
    @TargetApi(23)
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only request code 5 is handled. A first result of 0 (PERMISSION_GRANTED) refills the
        // list. Otherwise read access is asked for again while it is still denied.
        if (i == 5) {
            if (iArr[0] == 0) {
                // resume tasks needing this permission
                loadImageFiles();
            } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 5);
            }
        }
    }

    

    @Override
    public final void onDestroy() {
        // The shared static ad views are released before super.onDestroy(). Their fields are not
        // cleared.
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
    public final void onPause() {
        // Pausing and resuming run before the matching super call and affect only banner views
        // that are not null.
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
