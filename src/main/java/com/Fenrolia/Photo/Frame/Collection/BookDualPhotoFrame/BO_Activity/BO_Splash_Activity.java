/*
 * Shows the splash layout, then opens the main screen after a delay. When ads are enabled, a
 * SplashCountDownTimer runs for 6000 ms; otherwise a Handler posts openMainActivity after 5000 ms.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppPreferences;

import app.frame.ui.SplashCountDownTimer;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

public class BO_Splash_Activity extends AppCompatActivity {
  public BO_Splash_Activity self;

  public static final int DEFAULT_FLAG = 0;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(1);
    getWindow().setFlags(1024, 1024);
    setContentView(R.layout.bo_activity_splash);

    try {
      // A builder with nothing enabled yields a VM policy that detects nothing, and it replaces
      // any policy set earlier.
      StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
      StrictMode.setVmPolicy(builder.build());
      // Must be set before openMainActivity runs, because that method uses self as the intent's
      // context.
      this.self = this;
      int isad = AppPreferences.getIsAdShow();
      if (isad == 1) {
        new SplashCountDownTimer(this, 6000L).start();
      } else {
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            openMainActivity(BO_Splash_Activity.this);
          }
        }, 5000);
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("#exx_splash", e.getMessage());
    }
  }


  public static void openMainActivity(BO_Splash_Activity activity) {
    activity.startActivity(new Intent(activity.self, BO_Activity_Main.class));
    // Finishing the splash removes it from the back stack, so pressing back on the main screen
    // does not return here.
    activity.finish();
  }
}
