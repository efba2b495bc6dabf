/*
 * Runs the home screen of the frame app. onCreate asks for the media, storage, camera or
 * notification permissions the API level needs, checks for an in-app update at most once a day,
 * and loads a native ad from the source AdManager's settings pick. Each home button shows an
 * interstitial through AdManager and opens its target only in the ad callback; when permissions
 * are missing it requests them and opens the app settings page instead. Lifecycle callbacks pause,
 * resume and destroy the ad views held by AdManager and attach or detach the update listener. A
 * nested touch listener sends RecyclerView item gestures through the same interstitial step.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.frame.ui.FrameCategoryClickHandler;
import app.frame.ui.InstallStateListener;
import app.frame.ui.ResultDispatcher;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BO_Activity_Main extends Activity implements View.OnClickListener {
   /**
    * Set by the first back press so that the second one exits; nothing in this class sets it back
    * to false.
    */
   public boolean mBackKeyPressed = false;
   public ImageView link1Image, link2Image;
   public LinearLayout linLayout;
   final public static int ID_NONE = 0;
   public AppUpdateManager updateManager;
   /**
    * Created only together with updateManager, so it is null whenever updateManager is null.
    */
   public InstallStateListener updateListener;

   /**
    * Shows a snackbar with no timeout, so it stays until the user acts on it or it is replaced.
    * Its Install action calls completeUpdate to finish an update that has already downloaded.
    */
   public final void popup() {
      String text = "New app is ready!";

      Snackbar.make(findViewById(android.R.id.content).getRootView(), text, Snackbar.LENGTH_INDEFINITE).setAction("Install", view -> {
                 if (updateManager != null) {
                    updateManager.completeUpdate();
                 }
              }).setActionTextColor(getResources().getColor(R.color.black)).
              show();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.bo_main_activity);

      // Hides the status bar for this window. It runs after setContentView, on the window that now
      // holds the layout.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);

      // Permissions are checked only on API 22 and above; on API 21 the screen starts without
      // asking.
      if (Build.VERSION.SDK_INT > 21) {
         if (!hasPermissions()) {
            requestAppPermissions();
         }
      }

      // Only obtains the analytics instance for this activity; the returned object is not kept.
      FirebaseAnalytics.getInstance(BO_Activity_Main.this);

       Calendar calendar = Calendar.getInstance();
       // Day, abbreviated month and year, with no time part. Two launches on the same calendar day
       // produce equal strings.
       SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
       String todayDate = simpleDateFormat.format(calendar.getTime());

       SharedPreferences sharedPreferences = getSharedPreferences("Update", MODE_PRIVATE);
       // The fallback text can never equal a formatted date, so the first launch after install
       // always counts as a new day and runs the update check.
       String sharedDate = sharedPreferences.getString("date", "No name defined");
       // Writes the stored date as the log tag and today's date as the message, at the highest log
       // priority.
       Log.println(Log.ASSERT, sharedDate, todayDate);

       // Check for an app update at most once per day
       if (!sharedDate.equals(todayDate)) {
          SharedPreferences sharedPreferences1 = getSharedPreferences("Update", MODE_PRIVATE);
          SharedPreferences.Editor editor = sharedPreferences1.edit();
          // The date is saved before the update query starts, so a failed or slow check is not
          // retried until the next day.
          editor.putString("date", todayDate);
          editor.apply();

          // updateManager is only assigned on the day's first launch and stays null otherwise,
          // which is why popup(), onActivityResult(), onResume() and onStop() check it before use.
          updateManager = AppUpdateManagerFactory.create(getApplicationContext());

          updateListener = new InstallStateListener(this);
          updateManager.registerListener(updateListener);
          // The listener is registered here, and again in onResume() after onStop() has
          // unregistered it.
          updateManager.getAppUpdateInfo().addOnSuccessListener(new ResultDispatcher(this));
       }

      // Ads are attempted only when LinkLauncher reports a network; otherwise the native ad area
      // keeps its layout defaults.
      if (LinkLauncher.isNetworkAvailable(BO_Activity_Main.this)) {
         // A stored value of 1, or a missing key, enables ads on this screen; any other value
         // skips the whole ad block.
         if (AppPreferences.preferences.getInt( "Activity_Home", 1) == 1) {
            AdManager.loadAdSequences();
            try {
               // Both retry counters are reset before a new load, so retries left over from an
               // earlier screen do not carry into this one.
               AdManager.admobNativeRetry = 0;
               AdManager.adManagerNativeRetry = 0;

               // The string selects the loader: "1", "2" and "3" call the three load methods, and
               // "4" marks a custom native ad pending and shows it. Any other value loads nothing.
               if (AppPreferences.getIsAdShow() == 1) {
                  Log.e("#5native_platform", AdManager.nativePlatform);
                  if (AdManager.nativePlatform != null) {
                     if (AdManager.nativePlatform.equals("1")) {
                        Log.e("#5nativeAdmob_cnt", String.valueOf(AdManager.admobNativeRetry));
                        AdManager.loadFacebookNative(BO_Activity_Main.this);
                     } else if (AdManager.nativePlatform.equals("2")) {
                        AdManager.loadAdmobNative(BO_Activity_Main.this, AppPreferences.getAdmobNative());
                     } else if (AdManager.nativePlatform.equals("3")) {
                        AdManager.loadAdManagerNative(BO_Activity_Main.this, AppPreferences.getAdmanagerNative());
                     }else if (AdManager.nativePlatform.equals("4")) {
                        AdManager.customNativePending = true;
                        AdManager.showNativeAd(BO_Activity_Main.this);
                     }
                     // Runs for every non-null platform value, including unknown ones.
                     // Color.parseColor throws on a malformed color string, and the catch below
                     // absorbs it.
                     findViewById(R.id.rlay_native).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                  }
               } else {
                  findViewById(R.id.rlay_native).setVisibility(View.GONE);
               }
            } catch (Exception e) {
               // Any exception in ad setup is logged under this tag and is not rethrown, so the
               // home buttons below are still wired.
               ErrorLogger.log(e, "#catch_ad10");
            }
         }
      }

      findViewById(R.id.ivstart).setOnClickListener(this);
      findViewById(R.id.ivalbum).setOnClickListener(this);
      findViewById(R.id.more).setOnClickListener(this);
      findViewById(R.id.festival).setOnClickListener(this);
      findViewById(R.id.dual_photo_frame).setOnClickListener(this);

      linLayout = findViewById(R.id.lin_1);
      link1Image = findViewById(R.id.link1);
      link2Image = findViewById(R.id.link2);

      // Shows the row holding the two link images when the flag is 1 or missing, and hides it
      // otherwise.
      if (AppPreferences.preferences.getInt("StartScreen_Qureka_Ad", 1) == 1) {
         linLayout.setVisibility(View.VISIBLE);
      } else {
         linLayout.setVisibility(View.GONE);
      }

      link1Image.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // The image tapped decides which LinkLauncher method picks the destination; this
            // activity stays open underneath.
            LinkLauncher.openRandomLink(BO_Activity_Main.this);
         }
      });

      link2Image.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            LinkLauncher.openRandomQuizLink(BO_Activity_Main.this);
         }
      });
   }

   /**
    * Returns true only when all three permissions for the running API level are granted. On API 33
    * and above these are media images, camera and notifications. Below 33 they are write storage,
    * read storage and camera.
    */
   public final boolean hasPermissions() {
      if (android.os.Build.VERSION.SDK_INT >= 33) {
         int res1 = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES");
         int res2 = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
         int res3 = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS");
         if (res1 == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED && res3 == PackageManager.PERMISSION_GRANTED) {
            return true;
         }
      } else {
         int res = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
         int res1 = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
         int res2 = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
         if (res == PackageManager.PERMISSION_GRANTED && res1 == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED) {
            return true;
         }
      }
      return false;
   }

   /**
    * Both branches use request code 1, which is the only code onRequestPermissionsResult handles.
    * The API 33 list also names READ_EXTERNAL_STORAGE, which hasPermissions does not check on that
    * level.
    */
   public final void requestAppPermissions() {
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         Log.e("LOG", "log");
         ActivityCompat.requestPermissions(this, new String[]{
                 "android.permission.READ_MEDIA_IMAGES",
                 "android.permission.CAMERA",
                 "android.permission.READ_EXTERNAL_STORAGE",
                 "android.permission.POST_NOTIFICATIONS"}, 1);
      } else {
         Log.e("LOG1", "log");
         ActivityCompat.requestPermissions(this, new String[]{
                 "android.permission.WRITE_EXTERNAL_STORAGE",
                 "android.permission.READ_EXTERNAL_STORAGE",
                 "android.permission.CAMERA"}, 1);
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request code 123 is handled only when the result is neither OK nor CANCELED, and in that
      // case the update info is queried again, by an instance that made the day's check.
      if (requestCode == 123 && updateManager != null) {
         if (resultCode != RESULT_CANCELED && resultCode != RESULT_OK) {
            updateManager.getAppUpdateInfo().addOnSuccessListener(new ResultDispatcher(this));
         }
      }
   }

   @Override
   public final void onBackPressed() {
      // First press: warn with a toast and arm the flag without leaving. Any later press passes to
      // the default handling, which finishes the activity.
      if (!mBackKeyPressed) {
         Toast.makeText(BO_Activity_Main.this, "Please click Back again to exit",
                 Toast.LENGTH_SHORT).show();
         mBackKeyPressed = true;
      } else {
         super.onBackPressed();
      }
   }

   @Override
   public void onClick(View view) {
      // Every case follows the same pattern: show an interstitial, then act in onDone. Only the
      // album case finishes this screen after navigating; the others keep it on the back stack.
      switch (view.getId()) {
         case R.id.ivalbum:
            AdManager.showInterstitial(BO_Activity_Main.this, new AdManager.AdCallback() {
               @Override
               public void onDone() {
                  if (hasPermissions()) {
                     Intent intent = new Intent(BO_Activity_Main.this, BO_MyCreationActivity.class);
                     startActivity(intent);
                     finish();
                  } else {
                     try {
                        // Requests the permissions and opens this app's settings page right away.
                        // The hasPermissions call below runs straight after startActivity, without
                        // waiting for the user to return.
                        requestAppPermissions();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                        if (hasPermissions()) {
                           Intent intent1 = new Intent(BO_Activity_Main.this, BO_MyCreationActivity.class);
                           startActivity(intent1);
                           finish();
                        }
                     } catch (ActivityNotFoundException e) {
                        // Used when no activity can show this app's detail page; it starts the
                        // same action with no package data.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        startActivity(intent);
                     }
                  }
               }
            });
            break;
         case R.id.ivstart:
            AdManager.showInterstitial(BO_Activity_Main.this, new AdManager.AdCallback() {
               @Override
               public void onDone() {
                  if (hasPermissions()) {
                     Intent intent = new Intent(BO_Activity_Main.this, BO_Frame_main_category.class);
                     // The category screen receives an int id: 2 for the start button and 3 for
                     // the festival button below.
                     intent.putExtra("catid", 2);
                     startActivity(intent);
                  } else {
                     try {
                        requestAppPermissions();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                        if (hasPermissions()) {
                           Intent intent1 = new Intent(BO_Activity_Main.this, BO_Frame_main_category.class);
                           intent1.putExtra("catid", 2);
                           startActivity(intent1);
                        }
                     } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        startActivity(intent);
                     }
                  }
               }
            });
            break;
         case R.id.festival:
            AdManager.showInterstitial(BO_Activity_Main.this, new AdManager.AdCallback() {
               @Override
               public void onDone() {
                  if (hasPermissions()) {
                     Intent intent = new Intent(BO_Activity_Main.this, BO_Frame_main_category.class);
                     intent.putExtra("catid", 3);
                     startActivity(intent);
                  } else {
                     try {
                        requestAppPermissions();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                        if (hasPermissions()) {
                           Intent intent1 = new Intent(BO_Activity_Main.this, BO_Frame_main_category.class);
                           intent1.putExtra("catid", 3);
                           startActivity(intent1);
                        }
                     } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        startActivity(intent);
                     }
                  }
               }
            });
            break;
         case R.id.more:
            AdManager.showInterstitial(BO_Activity_Main.this, new AdManager.AdCallback() {
               @Override
               public void onDone() {
                  if (hasPermissions()) {
                     Intent intent = new Intent(BO_Activity_Main.this, BO_Setting_Activity.class);
                     startActivity(intent);
                  } else {
                     try {
                        requestAppPermissions();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                        if (hasPermissions()) {
                           Intent intent1 = new Intent(BO_Activity_Main.this, BO_Setting_Activity.class);
                           startActivity(intent1);
                        }
                     } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        startActivity(intent);
                     }
                  }
               }
            });
            break;
         case R.id.dual_photo_frame:
            AdManager.showInterstitial(BO_Activity_Main.this, new AdManager.AdCallback() {
               @Override
               public void onDone() {
                  if (hasPermissions()) {
                     Intent intent = new Intent(BO_Activity_Main.this, BO_App_Frame_Activity.class);
                     intent.putExtra("catName", getString(R.string.title));
                     // This screen receives its id as a String, read from preferences with "34" as
                     // the default, together with the app title as the category name.
                     intent.putExtra("catid", AppPreferences.preferences.getString("category_ID", "34"));
                     startActivity(intent);
                  } else {
                     try {
                        requestAppPermissions();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                        if (hasPermissions()) {
                           Intent intent1 = new Intent(BO_Activity_Main.this, BO_App_Frame_Activity.class);
                           intent1.putExtra("catName", getString(R.string.title));
                           intent1.putExtra("catid", AppPreferences.preferences.getString("category_ID", "34"));
                           startActivity(intent1);
                        }
                     } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        startActivity(intent);
                     }
                  }
               }
            });
            break;
      }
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

   @Override
   public final void onPause() {
      if (AdManager.admobBannerView != null) {
         AdManager.admobBannerView.pause();
      }
      if (AdManager.adManagerBannerView != null) {
         AdManager.adManagerBannerView.pause();
      }
      super.onPause();
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      switch (requestCode) {
         case 1: {
            // Only the first two results are compared: media images and camera on API 33 and
            // above, or write and read storage below it.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
               Toast.makeText(this, "Permission Granted..", Toast.LENGTH_SHORT).show();
            } else {
               Toast.makeText(this, "Permission Denied..", Toast.LENGTH_SHORT).show();
            }
         }
         break;
      }
   }

   @Override
   public final void onResume() {
      super.onResume();

      if (AdManager.admobBannerView != null) {
         AdManager.admobBannerView.resume();
      }
      if (AdManager.adManagerBannerView != null) {
         AdManager.adManagerBannerView.resume();
      }
      if (updateManager != null) {
         // Reattaches the listener that onStop detaches, so install state changes are received
         // only while the activity is visible.
         updateManager.registerListener(updateListener);
      }
   }

   @Override
   public final void onStop() {
      super.onStop();

      if (updateManager != null) {
         updateManager.unregisterListener(updateListener);
      }
   }

   /**
    * Touch listener for a RecyclerView. It detects gestures on item views and sends a matching
    * item through an interstitial before FrameCategoryClickHandler handles the click at its
    * adapter position.
    */
   public static final class GestureListenerHolder implements RecyclerView.OnItemTouchListener {
      @Override
      public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

      /**
       * The detector wraps a RecyclerLongPressListener built for the same RecyclerView and
       * listener, so whether a touch counts depends on that class.
       */
      public GestureListenerHolder(final android.content.Context context, RecyclerView recyclerView, FrameCategoryListener listener) {
         this.listener = listener;
         this.gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(recyclerView, listener));
      }

      /**
       * Left empty because onInterceptTouchEvent always returns false, so RecyclerView never
       * routes a gesture here.
       */
      @Override
      public final void onTouchEvent(RecyclerView rv, MotionEvent e) {

      }

      @Override
      public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
         // A null child means the touch hit empty space between or after items, and nothing is
         // triggered.
         View childView = rv.findChildViewUnder(e.getX(), e.getY());
         if ((childView != null) && (listener != null) && gestureDetector.onTouchEvent(e)) {
            ItemClickListener clickListener = listener;
            int position = rv.getChildAdapterPosition(childView);
            // The cast holds because the constructor stores a FrameCategoryListener; if the public
            // field is given another ItemClickListener, it throws ClassCastException.
            FrameCategoryListener categoryListener = (FrameCategoryListener) clickListener;
            // The listener's category field provides the context for the interstitial, and the
            // handler receives the adapter position captured before the ad is shown.
            AdManager.showInterstitial(categoryListener.category, new FrameCategoryClickHandler(categoryListener, position));
         }
         // Never intercepts, so scrolling and child clicks still reach the RecyclerView and its
         // items as usual.
         return false;
      }

      public interface ItemClickListener {
      }

      /**
       * Public and mutable; onInterceptTouchEvent reads it on every touch and does nothing while
       * it is null.
       */
      public ItemClickListener listener;
      public GestureDetector gestureDetector;
   }
}
