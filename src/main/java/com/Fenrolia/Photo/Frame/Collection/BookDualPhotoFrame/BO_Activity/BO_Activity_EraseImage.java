/*
 * Lets the user erase parts of one of the two bitmaps in BO_Activty_EditImage.addedBitmaps, picked
 * by erasePhotoCode (100 for index 0, 101 for index 1). onCreate sets up the banner ad, the tool
 * buttons and the seek bars, then places a BO_ScaleImageView for that bitmap in the paint layout.
 * The tool handlers set the static mode flags and adjust the view. Undo and redo either move
 * stroke entries between the view's lists or restore history images. saveImage writes the result
 * into the editor's photoSorter at index 0, flips the code and restarts this screen for index 1;
 * on that second pass it shows an interstitial and returns RESULT_OK.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.frame.ui.EraseImageRunnable;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views.BO_ScaleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Screen for erasing the background of one of the two images held by BO_Activty_EditImage; which
 * one is chosen by BO_Activty_EditImage.erasePhotoCode.
 */
@SuppressLint({"WrongConstant"})
public class BO_Activity_EraseImage extends AppCompatActivity implements View.OnClickListener {

    // The tool flags are static, so they outlive each instance, including the restart in
    // saveImage. onCreate resets them, and the three tool handlers always leave exactly one of
    // them true.
    public static boolean eraseMode = true;

    public static boolean zoomMode = true;

    // Results of saveImage: the first for image index 0 (erasePhotoCode 100), the second for index
    // 1 (erasePhotoCode 101).
    public static Bitmap firstResultBitmap;
    public static Bitmap secondResultBitmap;

    public static boolean autoEraseMode = false;

    public ImageView eraserView, zoomView;
    public ProgressDialog progressDialog;
    // The editor's bitmap being edited. It is passed to the scale view, and its size drives the
    // fitting arithmetic in onCreate.
    public Bitmap sourceBitmap;
    public BO_ScaleImageView scaleImageView;
    public SeekBar brushSizeSeekBar, distanceSeekBar, thresholdSeekBar;
    public RelativeLayout seekbarLayout, thresholdLayout;
    public ImageButton undoButton, redoButton;
    public ImageView autoEraseView;
    public ImageView brushView;

    @Override
    public void onBackPressed() {
        // A zoomed view is animated back to its unscaled state first. EraseImageRunnable then runs
        // with this activity one second later, on the thread that handled the back press.
        if (scaleImageView.isScaled) {
            scaleImageView.animateScaleReset();
        }
        progressDialog = ProgressDialog.show(BO_Activity_EraseImage.this, "Please Wait", "Image is saving");
        new Handler().postDelayed(new EraseImageRunnable(this), 1000);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bo_activity_erase_image);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Ads are set up only when a network is available and the preference "Activity_Erase"
        // (default 1) equals 1; otherwise rlay_ad is left as the layout defines it.
        if (LinkLauncher.isNetworkAvailable(this)) {
            if (AppPreferences.preferences.getInt("Activity_Erase", 1) == 1) {
                AdManager.loadAdSequences();
                String adType = null;
                try {
                    adType = String.valueOf(AppPreferences.getIsAdShow());
                    // An ad flag of "1" loads a banner chosen by bannerPlatform "1" to "4"; any
                    // other flag hides rlay_ad. Any exception, for example from Color.parseColor
                    // on a malformed colour string, is logged and onCreate continues.
                    if (adType.equals("1")) {
                        AdManager.admobBannerRetry = 0;
                        AdManager.adManagerBannerRetry = 0;
                        if (AdManager.bannerPlatform != null) {
                            if (AdManager.bannerPlatform.equals("1"))
                                AdManager.loadFacebookBanner(this, "50");
                            else if (AdManager.bannerPlatform.equals("2"))
                                AdManager.loadAdmobBanner(this, AppPreferences.getAdmobBanner(), "50");
                            else if (AdManager.bannerPlatform.equals("3"))
                                AdManager.loadAdManagerBanner(this, AppPreferences.getAdmanagerBanner(), "50");
                            else if (AdManager.bannerPlatform.equals("4")) {
                                AdManager.customBannerPending = true;
                                AdManager.showBannerAd(this, "50");
                            }
                            findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                        }
                        findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppPreferences.getNativeBgColor()));
                    } else {
                        findViewById(R.id.rlay_ad).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, "#1bancatch_ban");
                }
            }
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        brushView = (ImageView) findViewById(R.id.brush);

        brushSizeSeekBar = (SeekBar) findViewById(R.id.seek);

        distanceSeekBar = (SeekBar) findViewById(R.id.seek_distance);

        thresholdSeekBar = (SeekBar) findViewById(R.id.seek_thresold);

        thresholdLayout = (RelativeLayout) findViewById(R.id.Threshold_layout);
        // Both option panels start hidden. The brush tool shows seekbarLayout and the auto-erase
        // tool shows thresholdLayout.
        thresholdLayout.setVisibility(View.INVISIBLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // zoomView is bound to the view with id draw and eraserView to the one with id zoom.
        // onClick compares against these fields, so the ids decide which button acts as which
        // tool.
        zoomView = (ImageView) findViewById(R.id.draw);

        eraserView = (ImageView) findViewById(R.id.zoom);

        undoButton = (ImageButton) findViewById(R.id.undo);

        ImageButton backButton = (ImageButton) findViewById(R.id.back);
        backButton.setOnClickListener(view -> onBackPressed());

        redoButton = (ImageButton) findViewById(R.id.redo);

        autoEraseView = (ImageView) findViewById(R.id.auto_erase);

        seekbarLayout = (RelativeLayout) findViewById(R.id.seekbar_layout);
        seekbarLayout.setVisibility(View.INVISIBLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        zoomView = (ImageView) findViewById(R.id.draw);

        eraserView = (ImageView) findViewById(R.id.zoom);

        undoButton = (ImageButton) findViewById(R.id.undo);

        redoButton = (ImageButton) findViewById(R.id.redo);

        // The static flags are reset because the previous instance's values are still set. Every
        // new screen opens in zoom mode.
        eraseMode = false;
        autoEraseMode = false;
        zoomMode = true;

        // The undo handler acts on whichever mode is active when it is pressed: image history in
        // auto-erase mode, the stroke lists otherwise.
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BO_ScaleImageView scaleView = scaleImageView;
                System.out.println("paths.anniversary_size" + scaleView.savedPaths.size());
                if (autoEraseMode) {
                    // Auto-erase history is kept as image files in the Temp folder
                    File[] tempFiles = new File((Environment.getExternalStorageDirectory() + "/Temp")).listFiles();
                    if (tempFiles == null) {
                        Toast.makeText(scaleView.getContext(), "content nuu", 0).show();
                    } else if (tempFiles.length == 0) {
                        Toast.makeText(scaleView.getContext(), "content length " + tempFiles.length, 0).show();
                        return;
                    }

                    // History steps back only while historyIndex is above 1. The returned image
                    // replaces the view's sourceBitmap and is painted over its drawing canvas at
                    // the origin.
                    if (scaleView.historyIndex > 1) {
                        scaleView.sourceBitmap = scaleView.getUndoImage();
                        scaleView.drawCanvas.drawBitmap(scaleView.sourceBitmap, 0.0f, 0.0f, scaleView.pathPaint);
                        return;
                    }
                    return;
                } else if (scaleView.savedPaths.size() > 0) {
                    scaleView.paths.add(scaleView.savedPaths.remove(scaleView.savedPaths.size() - 1));
                    scaleView.paintList.add(scaleView.strokePaints.remove(scaleView.strokePaints.size() - 1));
                    scaleView.invalidate();
                    return;
                } else {
                    return;
                }
            }
        });
        // Mirror of the undo handler. In auto-erase mode it steps forward while historyIndex is
        // below lastEditIndex; otherwise it moves the last path and paint from paths and paintList
        // to savedPaths and strokePaints.
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BO_ScaleImageView scaleView = scaleImageView;
                if (autoEraseMode) {
                    File[] tempFiles = new File((Environment.getExternalStorageDirectory() + "/Temp")).listFiles();
                    if (tempFiles == null) {
                        Toast.makeText(scaleView.getContext(), "content nuu", 0).show();
                    } else if (tempFiles.length == 0) {
                        Toast.makeText(scaleView.getContext(), "content length " + tempFiles.length, 0).show();
                        return;
                    }

                    if (scaleView.historyIndex < scaleView.lastEditIndex) {
                        scaleView.sourceBitmap = scaleView.getRedoImage();
                        scaleView.drawCanvas.drawBitmap(scaleView.sourceBitmap, 0.0f, 0.0f, scaleView.pathPaint);
                        return;
                    }
                    return;
                } else if (scaleView.paths.size() > 0) {
                    scaleView.savedPaths.add(scaleView.paths.remove(scaleView.paths.size() - 1));
                    scaleView.strokePaints.add(scaleView.paintList.remove(scaleView.paintList.size() - 1));
                    scaleView.invalidate();
                    return;
                } else {
                    return;
                }
            }
        });
        zoomView.setOnClickListener(this);

        eraserView.setOnClickListener(this);

        // erasePhotoCode must be 100 (image 0) or 101 (image 1) here; sourceBitmap is read below
        // with no null check.
        if (BO_Activty_EditImage.erasePhotoCode == 100) {
            sourceBitmap = BO_Activty_EditImage.addedBitmaps.get(0);

            Log.e("#100", String.valueOf(sourceBitmap));

        } else if (BO_Activty_EditImage.erasePhotoCode == 101) {
            sourceBitmap = BO_Activty_EditImage.addedBitmaps.get(1);
            Log.e("#1001", String.valueOf(sourceBitmap));
        }


        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.paintlayout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dm = getResources().getDisplayMetrics();

        System.out.println("WIDTH -------" + screenWidth);


        // Auto-erase tool: it highlights its own icon and sets only autoEraseMode. It refreshes
        // the view's cursor, brush cursor and crosshair, and swaps the brush panel for the
        // threshold panel.
        autoEraseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetToolIcons();
                autoEraseView.setImageResource(R.drawable.bo_fill_eraser);
                zoomMode = false;
                eraseMode = false;
                autoEraseMode = true;
                scaleImageView.updateCursor();
                scaleImageView.drawBrushCursor();
                scaleImageView.showCrosshair();
                seekbarLayout.setVisibility(View.INVISIBLE);
                thresholdLayout.setVisibility(View.VISIBLE);


            }
        });


        int availableWidth = dm.widthPixels;

        // 120 dp is converted to pixels. For example, with density 3 and heightPixels 2340 this
        // gives 360, so availableHeight becomes 1980.
        int eHeight = (int) (120.0f * dm.density);

        // Leave room for the toolbars above and below the paint area
        int availableHeight = dm.heightPixels - eHeight;

        int Mwidth = availableWidth;
        int Mheight = availableHeight;

        int Iwidth = sourceBitmap.getWidth();
        int Iheight = sourceBitmap.getHeight();
        System.out.print("I_width" + Iwidth + "I_height" + Iheight);
        // The image is fitted into the available box keeping its aspect ratio: taller images are
        // scaled to the height, others to the width. For example, a 1000x2000 image with Mheight
        // 1980 gives f = 0.99 and Mwidth 990. The scaled bitmap is created only for the printout.
        if (Iheight > Iwidth) {
            float f = ((float) Mheight) / ((float) sourceBitmap.getHeight());
            Mwidth = (int) (((float) sourceBitmap.getWidth()) * f);
            System.out.println("^^^^^^^^^^^^^^^^^" + Bitmap.createScaledBitmap(sourceBitmap, Mwidth, Mheight, true));
        } else {
            float f1 = ((float) Mwidth) / ((float) sourceBitmap.getWidth());
            Mheight = (int) (((float) sourceBitmap.getHeight()) * f1);
            System.out.println("^^^^^^^^^^^^^^^^^" + Bitmap.createScaledBitmap(sourceBitmap, Mwidth, Mheight, true));
        }
        ViewTreeObserver viewTreeObserver2 = relativeLayout.getViewTreeObserver();

        // Before the first draw, the paint layout is sized once to the full available width and
        // height, not to the fitted image size.
        viewTreeObserver2.addOnPreDrawListener(new PreDrawSizeListener(relativeLayout, availableWidth, availableHeight));


        // The scale view is inserted as child 0 of the paint layout. saveImage reads child 0 to
        // get its drawing cache.
        scaleImageView = new BO_ScaleImageView(this, sourceBitmap);
        relativeLayout.addView(scaleImageView, 0);
        // Colour 0 is fully transparent.
        scaleImageView.setBackgroundColor(0);

        brushSizeSeekBar.setMax(100);
        // The progress is set before the listener is attached, so the starting value of 30 is
        // never passed to setBrushSize by this listener.
        brushSizeSeekBar.setProgress(30);
        brushSizeSeekBar.setVisibility(View.VISIBLE);
        brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                scaleImageView.setBrushSize(progress);
                System.out.println(".....333......." + progress);
            }
        });

        distanceSeekBar.setProgress(100);
        distanceSeekBar.setVisibility(View.VISIBLE);
        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The offset is progress plus 50: progress 0 gives 50 and progress 100 gives 150.
                // The starting progress of 100 is set before this listener exists.
                scaleImageView.setOffsetDistanceSize(50 + progress);
                System.out.println(".....333......." + progress);
            }
        });

        // The threshold range is 0 to 50, starting at 20, and the value is passed to setThreshold
        // unchanged.
        thresholdSeekBar.setMax(50);
        thresholdSeekBar.setProgress(20);
        thresholdSeekBar.setVisibility(View.VISIBLE);
        thresholdSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                scaleImageView.setThreshold(progress);
                System.out.println(".....333......." + progress);
            }
        });
    }

    // sourceBitmap is the same object that was read from BO_Activty_EditImage.addedBitmaps, so
    // it is only let go here, not recycled: the editor's entry stays usable.
    @Override
    public void onDestroy() {
        Runtime.getRuntime().gc();
        if (sourceBitmap != null) {
            sourceBitmap = null;
        }

        try {
            // The app's cache directory is removed, including the directory itself. Any failure or
            // exception is ignored so the rest of the teardown still runs.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        // The banner and native ads live in AdManager statics, so they are destroyed here rather
        // than with the layout.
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


    // The same sequence as onBackPressed, but the posted work saves directly. Which branch runs
    // depends on erasePhotoCode at the time the runnable fires, one second later.
    public void saveImage(View view) {

        if (scaleImageView.isScaled) {
            scaleImageView.animateScaleReset();
        }
        progressDialog = ProgressDialog.show(BO_Activity_EraseImage.this, "Please Wait", "Image is saving");
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {

                                          // Flipping erasePhotoCode first makes the restarted
                                          // screen load image 1 from addedBitmaps.
                                          if (BO_Activty_EditImage.erasePhotoCode == 100) {
                                              BO_Activty_EditImage.erasePhotoCode = 101;
                                              // getErasedBitmap is tried first; the drawing-cache
                                              // fallback below covers a null result.
                                              firstResultBitmap = scaleImageView.getErasedBitmap();
                                              Log.e("#bt", String.valueOf(firstResultBitmap));
                                              // If getErasedBitmap returns null, the scale view's
                                              // drawing cache, child 0 of the paint layout, is
                                              // used instead.
                                              if (firstResultBitmap == null) {
                                                  RelativeLayout relativeLayout = findViewById(R.id.paintlayout);
                                                  View view = relativeLayout.getChildAt(0);
                                                  view.setDrawingCacheEnabled(true);
                                                  firstResultBitmap = view.getDrawingCache();
                                              }

                                              // The PNG bytes are only measured for the log. The
                                              // drawable is built from the bitmap itself.
                                              ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                              firstResultBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                              byte[] byteArray = stream.toByteArray();
                                              Log.e("#byteArray100", String.valueOf(byteArray.length));
                                              BitmapDrawable drawable = new BitmapDrawable(getResources(), firstResultBitmap);
                                              Log.e("#retum", String.valueOf(drawable));
                                              // Image 0 in the editor's photo sorter is replaced
                                              // with the erased result.
                                              BO_Activty_EditImage.photoSorter.updateImage(0, BO_Activity_EraseImage.this.getApplicationContext(), drawable);
                                              Intent restartIntent = new Intent(getApplicationContext(), BO_Activity_EraseImage.class);
                                              // The editor's result request passes on to the new
                                              // instance, which answers it.
                                              restartIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                              startActivity(restartIntent);
                                              // Finishing leaves only the new instance running,
                                              // which then edits image 1.
                                              finish();
                                          } else if (BO_Activty_EditImage.erasePhotoCode == 101) {
                                              // The code is flipped back to 100, so the next erase
                                              // session starts at image 0 again.
                                              BO_Activty_EditImage.erasePhotoCode = 100;
                                              secondResultBitmap = scaleImageView.getErasedBitmap();
                                              Log.e("#bt", String.valueOf(secondResultBitmap));
                                              if (secondResultBitmap == null) {
                                                  RelativeLayout relativeLayout = findViewById(R.id.paintlayout);
                                                  View view = relativeLayout.getChildAt(0);
                                                  view.setDrawingCacheEnabled(true);
                                                  secondResultBitmap = view.getDrawingCache();
                                              }

                                              ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                              secondResultBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                              byte[] byteArray = stream.toByteArray();
                                              Log.e("#byteArray101", String.valueOf(byteArray.length));
                                              BitmapDrawable drawable = new BitmapDrawable(getResources(), secondResultBitmap);
                                              Log.e("#retum11", String.valueOf(drawable));
                                              // Image 1 in the editor's photo sorter is replaced
                                              // with the erased result.
                                              BO_Activty_EditImage.photoSorter.updateImage(1, BO_Activity_EraseImage.this.getApplicationContext(), drawable);

                                              // The result is set and the screen finished only in
                                              // onDone, after the interstitial flow completes.
                                              // Through the forwarded request, RESULT_OK reaches
                                              // the editor.
                                              AdManager.showInterstitial(BO_Activity_EraseImage.this, new AdManager.AdCallback() {

                                                  @Override
                                                  public void onDone() {
                                                      Intent resultIntent = new Intent(getApplicationContext(), BO_Activty_EditImage.class);
                                                      setResult(RESULT_OK, resultIntent);
                                                      finish();
                                                  }
                                              });
                                          }
                                          // This runs right after either branch is scheduled:
                                          // after finish() in the first branch, and before onDone
                                          // may have run in the second.
                                          progressDialog.dismiss();
                                      }
                                  }
                , 1000);
    }

    // Deletes a file, or a directory after all its children, depth first. It stops and returns
    // false at the first child that fails, so earlier siblings stay deleted. A null or missing
    // path returns false.
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            for (String childName : file.list()) {
                if (!deleteRecursively(new File(file, childName))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return false;
        } else {
            return file.delete();
        }
    }

    // All four tool icons are set to their unfilled form. Each tool handler calls this and then
    // fills its own icon, so only one icon appears selected.
    public void resetToolIcons() {
        autoEraseView.setImageResource(R.drawable.bo_unfill_autoerase);
        zoomView.setImageResource(R.drawable.bo_unfill_zoom);
        eraserView.setImageResource(R.drawable.bo_unfill_eraser);
        brushView.setImageResource(R.drawable.bo_unfill_brush);
    }


    // The brush tool toggles the brush panel and always hides the threshold panel. The static mode
    // flags are not changed here.
    public void SLider_Show(View view) {
        resetToolIcons();
        brushView.setImageResource(R.drawable.bo_fill_brush);
        thresholdLayout.setVisibility(View.INVISIBLE);
        if (seekbarLayout.getVisibility() == View.VISIBLE) {
            seekbarLayout.setVisibility(View.INVISIBLE);

        } else {
            seekbarLayout.setVisibility(View.VISIBLE);
            thresholdLayout.setVisibility(View.INVISIBLE);
        }
    }

    // Shows the threshold panel if it is hidden and hides it otherwise, always closing the brush
    // panel.
    public void ThresholdVisible(View view) {
        seekbarLayout.setVisibility(View.INVISIBLE);
        if (thresholdLayout.getVisibility() == View.INVISIBLE) {
            System.out.println("@@@@@@@@@@");
            thresholdLayout.setVisibility(View.VISIBLE);
        } else {
            System.out.println("@@@@@@@@@@  ********");
            thresholdLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the two tool fields. Clicks from any other view
        // are ignored.
        if (zoomView.equals(view)) {
            resetToolIcons();
            zoomView.setImageResource(R.drawable.bo_fill_zoom);
            zoomMode = true;
            eraseMode = false;
            autoEraseMode = false;
            seekbarLayout.setVisibility(View.INVISIBLE);

        } else if (eraserView.equals(view)) {
            resetToolIcons();
            eraserView.setImageResource(R.drawable.bo_fill_eraser);
            zoomMode = false;
            eraseMode = true;
            autoEraseMode = false;
            // The eraser cursor is turned on before the cursor is refreshed and the brush cursor
            // is drawn.
            scaleImageView.setEraseCursor(true);
            thresholdLayout.setVisibility(View.INVISIBLE);
            scaleImageView.updateCursor();
            scaleImageView.drawBrushCursor();
        }
    }

    @Override
    public void onPause() {
        // The banners are paused and resumed along with this screen, before the superclass call.
        if (AdManager.admobBannerView != null) {
            AdManager.admobBannerView.pause();
        }


        if (AdManager.adManagerBannerView != null) {
            AdManager.adManagerBannerView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (AdManager.admobBannerView != null) {
            AdManager.admobBannerView.resume();
        }

        if (AdManager.adManagerBannerView != null) {
            AdManager.adManagerBannerView.resume();
        }

        super.onResume();
    }

    // Toggles only the brush seek bar. Each time it is shown, the max and the progress of 30 are
    // reset and a fresh listener is attached, again after the progress is set.
    public void showSlider(View view) {
        if (brushSizeSeekBar.getVisibility() == View.VISIBLE) {
            brushSizeSeekBar.setVisibility(View.INVISIBLE);
        } else {
            brushSizeSeekBar.setVisibility(View.VISIBLE);
            brushSizeSeekBar.setMax(100);
            brushSizeSeekBar.setProgress(30);
            brushSizeSeekBar.setVisibility(View.VISIBLE);
            brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    scaleImageView.setBrushSize(progress);
                    System.out.println(".....333......." + progress);
                }
            });
        }
    }
}
