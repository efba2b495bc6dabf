/*
 * Builds a frame-photo editor that shows a frame image loaded from the "frame" extra and lays
 * picked photos in a BO_PhotoSortrView, with stickers, text, brush strokes, decoration stamps and
 * a vignette on top. Each photo comes from the camera (request 100) or the gallery (99) and goes
 * through BO_Activity_ImageCut (98); after the second photo, BO_Activity_EraseImage (3) follows.
 * Results cross between screens through static fields such as currentBitmap,
 * ImageCache.cachedBitmap and the eraser's secondResultBitmap. onClick shows one tool panel, hides
 * the others and often first flattens mainImageContainer into currentBitmap. Saving opens a dialog
 * that captures mainLayout, writes a JPEG and starts BO_Save_Activity.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.collage.BrushStyleAdapter;
import app.collage.ColorAdapter;
import app.collage.MagicAdapter;
import app.collage.SizeAdapter;
import app.collage.SizeAdapter2;
import app.api.ApiClient;
import app.api.AppConstants;
import app.api.ImageCache;
import callbacks.QuoteDownloadListener;
import items.DrawableItem;
import app.frame.ui.BrushSizeListener;
import app.frame.ui.ImagePickerDialogListener;
import app.frame.ui.PaintColorListener;
import app.frame.ui.QuoteLoadCallback;
import app.frame.ui.StrokeSizeListener;
import app.frame.ui.StyleItemClickListener;
import model.AdItem;
import sticker.AddStickerTask;
import sticker.StickerDrawable;
import app.quote.task.QuoteDetailTask;
import app.quote.task.QuoteListTask;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_CreateSticker.BO_Custom_StickerView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views.BO_DrawView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views.BO_DrawingView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views.BO_HorizontalListView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views.BO_TRUE_Vignette;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.BO_BorderView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.BO_PhotoSortrView;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.SortrItem;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import okhttp3.MultipartBody;

@SuppressLint({"WrongConstant"})
public class BO_Activty_EditImage extends Activity implements View.OnClickListener, MagicAdapter.MagicClickCallback {
    // Absolute path of the latest JPEG from saveBitmap. It is assigned before the write, so it
    // holds the new path even when writing then fails.
    public static String savedImagePath;
    // Holds 100, the same value onActivityResult compares against for the camera result.
    public static int erasePhotoCode = 100;
    // Set to the picked photo before cropping, then reset to a snapshot of mainImageContainer
    // whenever a tool switch flattens it; the vignette view is given this bitmap.
    public static Bitmap currentBitmap;
    // The four stamp images of the decoration set chosen in loadDecorSet, scaled to 70, 45, 60 and
    // 40 pixel squares and rotated through decorMatrix.
    public static Bitmap decorBitmap1;
    public static Bitmap decorBitmap2;
    public static Bitmap decorBitmap3;
    public static Bitmap decorBitmap4;
    // Hidden for the free save and shown for the other save, just before mainLayout is captured,
    // so the saved file carries the choice.
    public static RelativeLayout watermarkLayout;
    // Static so the package's listeners can reach it; it is locked before each capture and
    // unlocked on cancel or on a tap.
    public static BO_Custom_StickerView stickerView;
    // The photo as returned by the camera or gallery, before cropping.
    public static Bitmap cameraBitmap;
    // The sorter built in onCreate, shared with ImageClickListener and the result handlers.
    public static BO_PhotoSortrView photoSorter;
    // The whole composition; captureMainLayout draws it into the bitmap that gets saved.
    public static RelativeLayout mainLayout;
    // The "id" extra, sent with every frame-list request.
    public static String catId;
    // Both lists are emptied in onCreate; updateFrameVisibility shows the frame list only while
    // frameList has items.
    public static ArrayList<AdItem> frameList;
    public static ArrayList<AdItem> secondFrameList;
    // Every cropped photo returned under request code 98 is appended here. onCreate empties it, so
    // it holds this session's photos only.
    public static ArrayList<Bitmap> addedBitmaps = new ArrayList<>();
    // The latest capture of mainLayout; the dialog previews it and saveBitmap writes it.
    public static Bitmap snapshotBitmap = null;
    public LinearLayout textButton;
    public RelativeLayout border2Layout;
    public RecyclerView serviceItemRecyclerView;
    public RelativeLayout border3Layout;
    public RecyclerView serviceItemRecyclerView2;
    public RelativeLayout photoSortrContainer;
    public RecyclerView serviceItemRecyclerView3;
    public BO_DrawView drawView;
    public ApiClient requestHelper;
    // Non-negative random number made in onItemClick and appended to randomIds for most effect
    // choices.
    public int randomId;
    public ImageView magicImage;
    public FrameLayout magicBrushContainer;
    public BO_DrawingView drawingView;
    public TextView styleTab;
    public TextView colorTab;
    public TextView sizeTab;
    public TextView eraserTab;
    public TextView clearTab;
    public BO_HorizontalListView stylePanel;
    public BO_HorizontalListView colorPanel;
    public BO_HorizontalListView sizePanel;
    public BO_HorizontalListView eraserPanel;
    public FrameLayout mainImageContainer;
    public ArrayList<Integer> brushStyles;
    public BrushStyleAdapter brushStyleAdapter;
    public ArrayList<Integer> colors;
    public ColorAdapter colorAdapter;
    public SizeAdapter sizeAdapter;
    public SizeAdapter2 eraserSizeAdapter;
    public ArrayList<Integer> sizeThumbs;
    public ImageView brushImage;
    public BO_TRUE_Vignette vignetteView;
    public SeekBar intensitySeekBar;
    public SeekBar featherSeekBar;
    public ImageView cameraIcon;
    public ImageView frameIcon;
    public ImageView emojiIcon;
    public ImageView magicIcon;
    public ImageView drawIcon;
    public ImageView textIcon;
    public ImageView vignetteIcon;
    public ImageView watermarkImage;
    public ImageView saveIcon;
    public ImageView plainImage;
    public LinearLayout cameraButton;
    public LinearLayout effectsButton;
    public BitmapDrawable selectedDrawable;
    public LinearLayout emoticonsButton;
    public LinearLayout frameButton;
    public ImageView photoFrame;
    public LinearLayout saveButton;
    public LinearLayout frameTabLayout;
    public LinearLayout saveImageButton;
    public LinearLayout stickerLayout;
    public LinearLayout brushButton;
    public LinearLayout brushDrawLayout;
    public LinearLayout vignetteButton;
    public String frameUrl;
    public LinearLayout vignettePanel;
    public RelativeLayout border1Layout;
    public BO_Activty_EditImage activity = this;
    public Boolean isModified = Boolean.FALSE;
    public ArrayList<Integer> randomIds = new ArrayList<>();
    // Shared by every loadDecorSet and onItemClick call and only ever post-rotated, so rotations
    // from earlier calls carry into later ones.
    public Matrix decorMatrix = new Matrix();
    // Index into rotationAngles picked in loadDecorSet; it is also passed directly to postRotate
    // as a number of degrees.
    public int angleIndex = 0;
    // nextInt(13) draws indices 0 to 12 only, so the last two entries are never picked.
    public Integer[] rotationAngles = {0, 30, 60, 90, 150, 180, 210, 240, 270, 300, 330, 360, 150, 180, 200};
    // Page number sent with the frame-list request; it starts at 1.
    public int pageNumber = 1;
    public boolean isLoadingMore;
    // The value 101 is turned into 1 in onCreate and becomes the sorter's photoLimit.
    public int layoutMode = 101;

    public BO_Activty_EditImage() {
        new Random();
    }

    // Only when the network is up, builds a "get_quotes_download4" body with the given key and
    // runs it through QuoteDetailTask with a QuoteDownloadListener; offline, nothing is sent.
    public static void countDownload(BO_Activty_EditImage image, String key) {
        if (image.requestHelper.isNetworkAvailable()) {
            new QuoteDetailTask(new QuoteDownloadListener(),
                    image.requestHelper.buildRequestBody("get_quotes_download4", 0, key, "")).execute(new String[0]);
        }
    }

    @Override
    public final void onBackPressed() {
        // Closes the editor directly with finish.
        finish();
    }

    // Turns on the view's drawing cache, builds a bitmap from it, then turns the cache off again,
    // so the cache is only kept while the capture is made.
    public static Bitmap captureLayout(FrameLayout frameLayout) {
        frameLayout.setDrawingCacheEnabled(true);
        Bitmap createBitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());
        createBitmap.setConfig(Bitmap.Config.ARGB_8888);
        frameLayout.setDrawingCacheEnabled(false);
        return createBitmap;
    }

    // Allocates a bitmap at mainLayout's current size, fills it with colour 0 (transparent) and
    // draws the layout into it. The layout must already be laid out: a width or height of 0 makes
    // createBitmap throw.
    public static Bitmap captureMainLayout() {
        mainLayout.setDrawingCacheEnabled(true);
        Bitmap createBitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.setBitmap(createBitmap);
        canvas.drawColor(0);

        mainLayout.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Log.e("#onac", i2 + "-" + i);
        // The camera returns its picture in the "data" extra; if the extra is missing, the
        // exception is logged and no crop screen opens.
        if (i == 100 && i2 == -1) {
            try {
                currentBitmap = cameraBitmap = (Bitmap) intent.getExtras().get("data");
                Log.e("#image_bitmap_one", cameraBitmap.getWidth() + "-" + cameraBitmap.getHeight());
                startActivityForResult(new Intent(activity, BO_Activity_ImageCut.class), 98);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("#log", e.getMessage());
                return;
            }
        } else if (i == 99 && i2 == -1) {
            Uri data = intent.getData();
            try {
                // The crop screen opens only for a picture that decodes; otherwise the editor
                // stays as it was.
                cameraBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                Log.e("#bitmapasd", String.valueOf(cameraBitmap));
                currentBitmap = cameraBitmap;
            } catch (IOException e2) {
                e2.printStackTrace();
                return;
            }
            startActivityForResult(new Intent(activity, BO_Activity_ImageCut.class), 98);
            return;
        } else if (intent != null && i == 155 && i2 == -1) {
            Log.e("#Sticker_bitmap", "Sticker_bitmap" + BO_CatStickerActivity.selectedImageUrl);
            String stickerUrl = BO_CatStickerActivity.selectedImageUrl;
            // The main thread may not open connections, so the image is fetched on a thread of its
            // own and the sticker is added back on the main thread.
            new Thread(() -> {
                Bitmap bitmap;
                try {
                    // Fetches the sticker image from the URL the sticker picker left in
                    // selectedImageUrl, blocking until the stream is decoded. On IOException the
                    // drawable is built around a null bitmap.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(stickerUrl).openConnection();
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    try (InputStream stream = httpURLConnection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    }
                    httpURLConnection.disconnect();
                } catch (IOException e3) {
                    e3.printStackTrace();
                    bitmap = null;
                }
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                Log.e("#bitmapdrawable", String.valueOf(bitmapDrawable));
                runOnUiThread(() -> {
                    BO_Custom_StickerView bO_Custom_StickerView = stickerView;
                    StickerDrawable stickerDrawable = new StickerDrawable(bitmapDrawable);
                    if (ViewCompat.isLaidOut(bO_Custom_StickerView)) {
                        bO_Custom_StickerView.addSticker(stickerDrawable, 1);
                        return;
                    }
                    bO_Custom_StickerView.post(new AddStickerTask(bO_Custom_StickerView, stickerDrawable));
                });
            }).start();
            return;
        } else if (i == 3) {
            Log.e("#bmp", String.valueOf(BO_Activity_EraseImage.secondResultBitmap));
            this.selectedDrawable = new BitmapDrawable(getResources(), BO_Activity_EraseImage.secondResultBitmap);
            Log.e("#retum", String.valueOf(this.selectedDrawable));
            photoSorter.updateImage(1, getApplicationContext(), this.selectedDrawable);
            Log.e("#sixe", String.valueOf(BO_PhotoSortrView.photoItems.size()));
            return;
        } else if (i == 98 && i2 == -1) {
            this.selectedDrawable = new BitmapDrawable(getResources(), ImageCache.cachedBitmap);
            addedBitmaps.add(ImageCache.cachedBitmap);
            Log.e("#bart", String.valueOf(addedBitmaps));
            BO_PhotoSortrView sorterView = photoSorter;
            Context applicationContext = getApplicationContext();
            BitmapDrawable drawable = this.selectedDrawable;
            Resources resources = applicationContext.getResources();
            // When the sorter is already full, its last photo is replaced by the new one
            removeLast:
            if (BO_PhotoSortrView.photoItems.size() == sorterView.photoLimit + 1) {
                int last;
                try {
                    last = BO_PhotoSortrView.photoItems.size() - 1;
                    BO_PhotoSortrView.photoItems.remove(last);
                } catch (Exception e) {
                    // If the removal throws, the labeled block is left at once and no border is
                    // reset.
                    break removeLast;
                }
                if (last == 0) {
                    sorterView.border1.reset();
                }
                if (last == 1) {
                    sorterView.border2.reset();
                }
                if (last == 2) {
                    sorterView.border3.reset();
                }
                sorterView.invalidate();
            }
            BO_PhotoSortrView.photoItems.add(new DrawableItem(drawable, resources));
            // Random position that keeps 100 pixels clear of each edge. With a displayWidth of
            // 1080, x falls between 100 and 980.
            float x = (float) (Math.random() * (sorterView.displayWidth - 200.0F)) + 100.0F;
            float y = (float) (Math.random() * (sorterView.displayHeight - 200.0F)) + 100.0F;
            ((SortrItem) BO_PhotoSortrView.photoItems.get(BO_PhotoSortrView.photoItems.size() - 1))
                    .load(applicationContext, x, y);
            sorterView.invalidate();
            BO_PhotoSortrView.photoItems.size();
            Log.e("#added", String.valueOf(BO_PhotoSortrView.photoItems.size()));
            Log.e("#img1", String.valueOf(this.selectedDrawable));
            // With both photos placed, the eraser works on them in turn; it answers as code 3.
            if (addedBitmaps.size() == 2) {
                // A third crop makes the count 3, so the eraser does not open again in this
                // session.
                startActivityForResult(new Intent(this, BO_Activity_EraseImage.class), 3);
            }
            return;
        } else if (i == 5 && i2 == -1) {
            Log.e("#enter5", String.valueOf(ImageCache.cachedBitmap));
            return;
        } else if (i2 != -1 || i != 97) {
            return;
        }
        // Text result: BO_Activity_TextDemo.trimmedBitmap becomes a sticker. It is added at once
        // if the sticker view is laid out; otherwise AddStickerTask is posted to run after layout.
        BO_Custom_StickerView bO_Custom_StickerView = stickerView;
        StickerDrawable stickerDrawable = new StickerDrawable(new BitmapDrawable(BO_Activity_TextDemo.trimmedBitmap));
        if (ViewCompat.isLaidOut(bO_Custom_StickerView)) {
            bO_Custom_StickerView.addSticker(stickerDrawable, 1);
            return;
        }
        bO_Custom_StickerView.post(new AddStickerTask(bO_Custom_StickerView, stickerDrawable));
    }

    @Override
    public void onClick(View view) {
        if (view == cameraButton) {
            resetIconImages();
            cameraIcon.setImageDrawable(getDrawable(R.drawable.bo_rcamera_fill));
            // ImagePickerDialogListener receives the chosen index from these three options.
            CharSequence[] options = {"Take Photo", "Choose From Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setTitle("Select Option");
            builder.setItems(options, new ImagePickerDialogListener(this, options));
            builder.show();
        } else if (view == frameButton) {
            resetIconImages();
            frameIcon.setImageDrawable(getDrawable(R.drawable.bo_frame_fill));
            serviceItemRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            Log.e("#selectmethod1", "get_image_quotes_cat_id4-" + catId);
            if (this.requestHelper.isNetworkAvailable()) {
                // Requests the current page of frames for catId. Offline, a toast is shown and the
                // frame list is hidden.
                MultipartBody params = this.requestHelper.buildRequestBody("get_image_quotes_cat_id4", pageNumber, "", catId);
                new QuoteListTask(new QuoteLoadCallback(this), params).execute(new String[0]);
            } else {
                Toast.makeText(this, getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
                updateFrameVisibility(false);
            }
            frameTabLayout.setVisibility(View.VISIBLE);
            stickerLayout.setVisibility(View.GONE);
            serviceItemRecyclerView2.setVisibility(View.GONE);
            serviceItemRecyclerView3.setVisibility(View.GONE);
            brushDrawLayout.setVisibility(View.GONE);
            vignetteView.setVisibility(View.GONE);
            vignettePanel.setVisibility(View.GONE);
            if (mainImageContainer != null) {
                currentBitmap = captureLayout(mainImageContainer);
                brushImage.setImageBitmap(currentBitmap);
                mainImageContainer.removeView(drawingView);
            }
            // drawView stays null until an effect is first chosen in onItemClick.
            if (drawView == null) {
                return;
            }
            drawView.setIs_touch("false");
        } else if (view == emoticonsButton) {
            resetIconImages();
            emojiIcon.setImageDrawable(getDrawable(R.drawable.bo_fill_sticker));
            // The sticker picker answers later under code 155; the panels are hidden right away.
            startActivityForResult(new Intent(getApplicationContext(), BO_CatStickerActivity.class), 155);
            serviceItemRecyclerView2.getVisibility();
            stickerLayout.setVisibility(View.GONE);
            serviceItemRecyclerView2.setVisibility(View.GONE);
            frameTabLayout.setVisibility(View.GONE);
            serviceItemRecyclerView3.setVisibility(View.GONE);
            brushDrawLayout.setVisibility(View.GONE);
            vignetteView.setVisibility(View.GONE);
            vignettePanel.setVisibility(View.GONE);
            if (mainImageContainer != null) {
                currentBitmap = captureLayout(mainImageContainer);
                brushImage.setImageBitmap(currentBitmap);
                mainImageContainer.removeView(drawingView);
            }
            if (drawView != null) {
                drawView.setIs_touch("false");
            }
        } else if (view == textButton) {
            resetIconImages();
            textIcon.setImageDrawable(getDrawable(R.drawable.bo_fill_text));
            frameTabLayout.setVisibility(View.GONE);
            serviceItemRecyclerView3.setVisibility(View.GONE);
            brushDrawLayout.setVisibility(View.GONE);
            vignetteView.setVisibility(View.GONE);
            vignettePanel.setVisibility(View.GONE);
            if (mainImageContainer != null) {
                currentBitmap = captureLayout(mainImageContainer);
                brushImage.setImageBitmap(currentBitmap);
                mainImageContainer.removeView(drawingView);
            }
            if (drawView != null) {
                drawView.setIs_touch("false");
            }
            // The text editor answers under code 97 and is handled at the end of onActivityResult.
            startActivityForResult(new Intent(this, BO_Activity_TextDemo.class), 97);
        } else if (view == effectsButton) {
            resetIconImages();
            magicIcon.setImageDrawable(getDrawable(R.drawable.bo_fill_magic));
            serviceItemRecyclerView3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ArrayList<Integer> arrayList = new ArrayList<>();
            // Nine thumbnails. Position 0 is "none" and positions 1 to 8 match the decoration sets
            // in loadDecorSet; the activity is handed to the adapter as its MagicClickCallback.
            arrayList.add(Integer.valueOf(R.drawable.bo_none));
            arrayList.add(Integer.valueOf(R.drawable.bo_art4));
            arrayList.add(Integer.valueOf(R.drawable.bo_art6));
            arrayList.add(Integer.valueOf(R.drawable.bo_art7));
            arrayList.add(Integer.valueOf(R.drawable.bo_art8));
            arrayList.add(Integer.valueOf(R.drawable.bo_art3));
            arrayList.add(Integer.valueOf(R.drawable.bo_art5));
            arrayList.add(Integer.valueOf(R.drawable.bo_art1));
            arrayList.add(Integer.valueOf(R.drawable.bo_art2));
            serviceItemRecyclerView3.setAdapter(new MagicAdapter(this, arrayList));
            // A second tap on the effects button hides the list again.
            if (serviceItemRecyclerView3.getVisibility() == View.VISIBLE) {
                serviceItemRecyclerView3.setVisibility(View.GONE);
                if (drawView != null) {
                    drawView.setIs_touch("false");
                }
            } else {
                serviceItemRecyclerView3.setVisibility(View.VISIBLE);
            }
            if (mainImageContainer != null) {
                currentBitmap = captureLayout(mainImageContainer);
                brushImage.setImageBitmap(currentBitmap);
                mainImageContainer.removeView(drawingView);
            }
            frameTabLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            serviceItemRecyclerView2.setVisibility(View.GONE);
            brushDrawLayout.setVisibility(View.GONE);
            vignetteView.setVisibility(View.GONE);
            vignettePanel.setVisibility(View.GONE);
        } else if (view == brushButton) {
            resetIconImages();
            drawIcon.setImageDrawable(getDrawable(R.drawable.bo_fill_draw));
            // The try covers the case where drawingView already has a parent, because adding it a
            // second time throws.
            try {
                mainImageContainer.addView(drawingView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The second tap on the brush button closes the panel and flattens the strokes into
            // brushImage.
            if (brushDrawLayout.getVisibility() == View.VISIBLE) {
                brushDrawLayout.setVisibility(View.GONE);
                if (mainImageContainer != null) {
                    currentBitmap = captureLayout(mainImageContainer);
                    brushImage.setImageBitmap(currentBitmap);
                    mainImageContainer.removeView(drawingView);
                }
            } else {
                brushDrawLayout.setVisibility(View.VISIBLE);
            }

            serviceItemRecyclerView3.setVisibility(View.GONE);
            frameTabLayout.setVisibility(View.GONE);
            serviceItemRecyclerView2.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            vignetteView.setVisibility(View.GONE);
            vignettePanel.setVisibility(View.GONE);
            if (drawView == null) {
                return;
            }
            drawView.setIs_touch("false");
        } else if (view == vignetteButton) {
            resetIconImages();
            vignetteIcon.setImageDrawable(getDrawable(R.drawable.bo_fill_vignette));
            // Flattening first lets vignetteView receive the current composite when the panel
            // opens.
            if (mainImageContainer != null) {
                currentBitmap = captureLayout(mainImageContainer);
                brushImage.setImageBitmap(currentBitmap);
                mainImageContainer.removeView(drawingView);
            }
            if (vignettePanel.getVisibility() == View.VISIBLE) {
                vignettePanel.setVisibility(View.GONE);
                vignetteView.setVisibility(View.GONE);
            } else {
                vignetteView.setImageBitmap(currentBitmap);
                vignetteView.setVisibility(View.VISIBLE);
                vignettePanel.setVisibility(View.VISIBLE);
                brushDrawLayout.setVisibility(View.GONE);
                serviceItemRecyclerView3.setVisibility(View.GONE);
                frameTabLayout.setVisibility(View.GONE);
                serviceItemRecyclerView2.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
            }
            if (mainImageContainer != null) {
                currentBitmap = captureLayout(mainImageContainer);
                brushImage.setImageBitmap(currentBitmap);
                mainImageContainer.removeView(drawingView);
            }
            if (drawView == null) {
                return;
            }
            drawView.setIs_touch("false");
        } else if (view == saveButton) {
            resetIconImages();
            saveIcon.setImageDrawable(getDrawable(R.drawable.bo_save));
            // showWatermarkDialog makes this button visible again once the dialog is shown.
            saveButton.setVisibility(View.GONE);
            showWatermarkDialog(this);
        } else if (view == saveImageButton) {
            saveButton.setVisibility(View.GONE);
            showWatermarkDialog(this);
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(6);
        setContentView(R.layout.bo_activity_editimage);
        getWindow().setFlags(1024, 1024);
        String str = getString(R.string.app_name);
        LinearLayout adLayout = findViewById(R.id.edit_qureka);
        ImageView adImage = findViewById(R.id.ivedt);
        // The ad banner appears only when the stored preference equals 1.
        if (AppPreferences.preferences.getInt("Edit_screen_Qureka_Ad", 0) == 1) {
            adImage.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.VISIBLE);
            LinkLauncher.loadRandomQuizBanner(this, adImage);
        } else {
            adLayout.setVisibility(View.GONE);
            adImage.setVisibility(View.GONE);
        }
        photoFrame = findViewById(R.id.photo_frame);
        int intExtra = getIntent().getIntExtra("position", 1);
        ApiClient apiClient = new ApiClient(this);
        requestHelper = apiClient;
        frameList = new ArrayList<>();
        secondFrameList = new ArrayList<>();
        catId = getIntent().getExtras().getString("id");
        Log.e("#catid", catId);
        frameUrl = getIntent().getExtras().getString("frame");
        Glide.with(this).load(frameUrl).placeholder(R.drawable.bo_place_banner).into(photoFrame);
        watermarkLayout = findViewById(R.id.addwatermark);
        cameraButton = findViewById(R.id.ll_camera);
        frameButton = findViewById(R.id.ll_frame);
        mainLayout = findViewById(R.id.rl_main);
        emoticonsButton = findViewById(R.id.ll_emoticons);
        effectsButton = findViewById(R.id.ll_effects);
        brushButton = findViewById(R.id.layBrush);
        saveButton = findViewById(R.id.ll_save);
        saveImageButton = findViewById(R.id.laySaveImg);
        brushDrawLayout = findViewById(R.id.layBrushDraw);
        textButton = findViewById(R.id.layText);
        stickerLayout = findViewById(R.id.laysticker);
        frameTabLayout = findViewById(R.id.layFrameTab);
        vignetteButton = findViewById(R.id.layVignette);
        photoSortrContainer = findViewById(R.id.photoSortr);
        border1Layout = findViewById(R.id.border1);
        border2Layout = findViewById(R.id.border2);
        border3Layout = findViewById(R.id.border3);

        cameraButton.setOnClickListener(this);
        frameButton.setOnClickListener(this);
        emoticonsButton.setOnClickListener(this);
        effectsButton.setOnClickListener(this);
        brushButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        vignetteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        saveImageButton.setOnClickListener(this);

        // layoutMode starts at 101, so photoLimit becomes 1 and the sorter counts as full at two
        // photos.
        if (this.layoutMode == 101) {
            this.layoutMode = 1;
        }
        Context applicationContext = getApplicationContext();
        BO_PhotoSortrView photoSortrView = new BO_PhotoSortrView(applicationContext, null, 0);
        // Emptied before this session's crops, so the eraser opens after the second crop made
        // here.
        addedBitmaps.clear();
        photoSortrView.photoLimit = this.layoutMode;
        // The three border views each go into their own container, and each container's old
        // children are removed first, so the borders never pile up.
        photoSortrView.borderContainer = border1Layout;
        photoSortrView.border1 = new BO_BorderView(applicationContext);
        photoSortrView.border2 = new BO_BorderView(applicationContext);
        photoSortrView.border3 = new BO_BorderView(applicationContext);
        photoSortrView.borderContainer.removeAllViews();
        photoSortrView.borderContainer.addView(photoSortrView.border1);
        border2Layout.removeAllViews();
        border2Layout.addView(photoSortrView.border2);
        border3Layout.removeAllViews();
        border3Layout.addView(photoSortrView.border3);
        photoSortrView.border1.reset();
        photoSortrView.border2.reset();
        photoSortrView.border3.reset();
        photoSorter = photoSortrView;
        this.photoSortrContainer.addView(photoSortrView);
        // A tap on the photo area runs ImageClickListener, which shows the borders again.
        photoSortrContainer.setOnClickListener(new ImageClickListener());
        Log.e("#addview", String.valueOf(BO_PhotoSortrView.photoItems.size()));

        serviceItemRecyclerView = findViewById(R.id.recyclerViewFrame);
        serviceItemRecyclerView2 = findViewById(R.id.recyclerviewSticker);
        serviceItemRecyclerView3 = findViewById(R.id.recyclerViewMagic);
        this.magicBrushContainer = findViewById(R.id.fl_Magic_Brush_Container);
        this.magicImage = findViewById(R.id.magic_image);
        this.vignettePanel = findViewById(R.id.ll_Vignette_Panel);
        this.vignetteView = findViewById(R.id.iv_ImageView_Vignette);
        // FIT_IF_BIGGER only shrinks large images to fit, and alpha 255 draws the vignette fully
        // opaque.
        this.vignetteView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        this.vignetteView.setPaintAlpha(255.0f);
        this.intensitySeekBar = findViewById(R.id.seekBar_Vignette1);
        this.featherSeekBar = findViewById(R.id.seekBar_Vignette2);
        this.brushImage = findViewById(R.id.brush_image);
        this.mainImageContainer = findViewById(R.id.fl_Main_Image_Containrs2);
        this.styleTab = findViewById(R.id.tv_B_Style);
        this.colorTab = findViewById(R.id.tv_B_Color);
        this.sizeTab = findViewById(R.id.tv_B_Size);
        this.eraserTab = findViewById(R.id.tv_B_Eraser);
        this.clearTab = findViewById(R.id.tv_B_Clear);
        this.stylePanel = findViewById(R.id.ll_B_Style_Panel);
        this.colorPanel = findViewById(R.id.ll_B_Coler_Panel);
        this.sizePanel = findViewById(R.id.ll_B_Size_Panel);
        this.eraserPanel = findViewById(R.id.ll_B_Eraser_Panel);
        this.stylePanel.setVisibility(View.VISIBLE);
        this.colorPanel.setVisibility(View.GONE);
        this.sizePanel.setVisibility(View.GONE);
        this.eraserPanel.setVisibility(View.GONE);
        // The style tab starts selected, matching the panel that is shown first.
        this.styleTab.setTextColor(this.activity.getResources().getColor(R.color.pressed_color));
        this.colorTab.setTextColor(-1);
        this.sizeTab.setTextColor(-1);
        this.eraserTab.setTextColor(-1);
        this.brushStyles = new ArrayList<>();
        this.brushStyles.add(Integer.valueOf(R.drawable.bo_bshadow1));
        this.brushStyles.add(Integer.valueOf(R.drawable.bo_bshadow2));
        this.brushStyles.add(Integer.valueOf(R.drawable.bo_bshadow3));
        this.brushStyles.add(Integer.valueOf(R.drawable.bo_bshadow4));
        this.brushStyles.add(Integer.valueOf(R.drawable.bo_bshadow5));
        this.brushStyles.add(Integer.valueOf(R.drawable.bo_bshadow6));
        this.brushStyleAdapter = new BrushStyleAdapter(this, this.brushStyles);
        this.stylePanel.setAdapter(this.brushStyleAdapter);
        this.stylePanel.setOnItemClickListener(new StyleItemClickListener(this));
        this.colors = new ArrayList<>();
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colors.add(Integer.valueOf(R.drawable.bo_white));
        this.colorAdapter = new ColorAdapter(this, this.colors);
        this.colorPanel.setAdapter(this.colorAdapter);
        this.colorPanel.setOnItemClickListener(new PaintColorListener(this));
        this.sizeThumbs = new ArrayList<>();
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb6));
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb5));
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb4));
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb3));
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb2));
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb1));
        this.sizeAdapter = new SizeAdapter(this, this.sizeThumbs);
        this.sizePanel.setAdapter(this.sizeAdapter);
        this.sizePanel.setOnItemClickListener(new BrushSizeListener(this));
        // The list is built again so the eraser-size adapter gets its own list, separate from the
        // brush-size adapter's.
        this.sizeThumbs = new ArrayList<>();
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb6));
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb5));
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb4));
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb3));
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb2));
        this.sizeThumbs.add(Integer.valueOf(R.drawable.bo_bthumb1));
        this.eraserSizeAdapter = new SizeAdapter2(this, this.sizeThumbs);
        this.eraserPanel.setAdapter(this.eraserSizeAdapter);
        this.eraserPanel.setOnItemClickListener(new StrokeSizeListener(this));

        stickerView = findViewById(R.id.stickerView);
        stickerView.setOnClickListener(new StickerClickListener());
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        // Hands the sticker view a StickerEventListener, a class that declares no members of its
        // own.
        stickerView.stickerEventListener = new StickerEventListener();
        // Created here but attached only when the brush tool is opened.
        this.drawingView = new BO_DrawingView(this);
        // The four tab listeners each highlight their own tab and show only their own panel; only
        // the eraser tab turns erase mode on.
        this.styleTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                styleTab.setTextColor(getResources().getColor(R.color.pressed_color));
                colorTab.setTextColor(-1);
                sizeTab.setTextColor(-1);
                eraserTab.setTextColor(-1);
                drawingView.setErase(false);
                stylePanel.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                sizePanel.setVisibility(View.GONE);
                eraserPanel.setVisibility(View.GONE);
            }
        });
        this.colorTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                styleTab.setTextColor(-1);
                colorTab.setTextColor(getResources().getColor(R.color.pressed_color));
                sizeTab.setTextColor(-1);
                eraserTab.setTextColor(-1);
                drawingView.setErase(false);
                stylePanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.VISIBLE);
                sizePanel.setVisibility(View.GONE);
                eraserPanel.setVisibility(View.GONE);
            }
        });
        // Clear empties brushImage and wipes drawingView's buffer canvas to transparent with
        // PorterDuff CLEAR, then redraws it.
        this.clearTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brushImage.setImageBitmap(null);
                BO_DrawingView drawing = drawingView;
                drawing.bufferCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawing.invalidate();
            }
        });
        this.sizeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                styleTab.setTextColor(-1);
                colorTab.setTextColor(-1);
                sizeTab.setTextColor(getResources().getColor(R.color.pressed_color));
                eraserTab.setTextColor(-1);
                drawingView.setErase(false);
                stylePanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                sizePanel.setVisibility(View.VISIBLE);
                eraserPanel.setVisibility(View.GONE);
            }
        });
        this.eraserTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                styleTab.setTextColor(-1);
                colorTab.setTextColor(-1);
                sizeTab.setTextColor(-1);
                eraserTab.setTextColor(getResources().getColor(R.color.pressed_color));
                drawingView.setErase(true);
                stylePanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                sizePanel.setVisibility(View.GONE);
                eraserPanel.setVisibility(View.VISIBLE);
            }
        });
        this.intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress onto a symmetric range: progress 0, 50 and 100 give -100, 0 and
                // 100.
                vignetteView.setVignetteIntensity(progress * 2 - 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.featherSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Scales progress to a fraction: progress 50 gives a feather of 0.5.
                vignetteView.setVignetteFeather(progress / 100.0F);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.cameraIcon = findViewById(R.id.ivcam);
        this.frameIcon = findViewById(R.id.ivframe);
        this.emojiIcon = findViewById(R.id.ivemo);
        this.magicIcon = findViewById(R.id.ivart);
        this.drawIcon = findViewById(R.id.ivdraw);
        this.textIcon = findViewById(R.id.ivtext);
        this.vignetteIcon = findViewById(R.id.ivvig);
        this.saveIcon = findViewById(R.id.ivsave);

        TextView q1 = findViewById(R.id.t1);
        TextView q2 = findViewById(R.id.t2);
        TextView q3 = findViewById(R.id.t3);
        TextView q4 = findViewById(R.id.t4);
        TextView q5 = findViewById(R.id.t5);
        TextView q6 = findViewById(R.id.t6);
        TextView q7 = findViewById(R.id.t7);
    }

    // Writes a JPEG at quality 100 to Pictures/<app_name>/yyyyMMdd_HHmmss.jpg and creates the
    // folder if needed. Two saves within the same second get the same name, so the second
    // overwrites the first. Returns whether the file was written; a write error shows a toast.
    public final boolean saveBitmap(Bitmap bitmap) {
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(externalStoragePublicDirectory.getAbsolutePath() + "/" + getString(R.string.app_name));
        // If the folder cannot be created, the write below fails, the toast appears and false is
        // returned.
        file.mkdirs();
        String str = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File file2 = new File(file, str);
        file2.renameTo(file2);
        Log.e("#file2", String.valueOf(file2));
        String str2 = "file://" + externalStoragePublicDirectory.getAbsolutePath() + "/" + getString(R.string.app_name) + "/" + str;
        savedImagePath = externalStoragePublicDirectory.getAbsolutePath() + "/" + getString(R.string.app_name) + "/" + str;
        Log.d("cache uri=", str2);
        Log.e("#_url", savedImagePath);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Scanned once written, so the gallery finds the new image.
            MediaScannerConnection.scanFile(this, new String[]{savedImagePath}, null, new MediaScanListener());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved..", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    // Loads the four stamps for set i (1 to 8), scales them, rotates them and attaches the current
    // drawView to magicBrushContainer. Case 0 sets them to null; any other value keeps the
    // previous bitmaps.
    public final void loadDecorSet(int i) {
        switch (i) {
            case 0:
                decorBitmap1 = null;
                decorBitmap2 = null;
                decorBitmap3 = null;
                decorBitmap4 = null;
                break;
            case 1:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_hrt2);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_hrt1);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_hrt3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_hrt4);
                break;
            case 2:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_bub2);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_bub1);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_bub3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_bub4);
                break;
            case 3:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_star1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_star2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_star3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_star4);
                break;
            case 4:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_stic_textsun1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_sun2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_sun3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_sun4);
                break;
            case 5:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_frz1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_frz2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_frz3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_frz4);
                break;
            case 6:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_mppl1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_mppl2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_mppl3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_mppl4);
                break;
            case 7:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_butfy1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_butfy2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_butfy3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_butfy4);
                break;
            case 8:
                decorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_cupck1);
                decorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_cupck2);
                decorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_cupck3);
                decorBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.bo_cupck4);
                break;
            default:
                break;
        }
        decorBitmap1 = Bitmap.createScaledBitmap(decorBitmap1, 70, 70, true);
        decorBitmap2 = Bitmap.createScaledBitmap(decorBitmap2, 45, 45, true);
        decorBitmap3 = Bitmap.createScaledBitmap(decorBitmap3, 60, 60, true);
        decorBitmap4 = Bitmap.createScaledBitmap(decorBitmap4, 40, 40, true);

        // Trace from a fresh matrix: stamp 1 is drawn unrotated. If angleIndex is 3, the matrix
        // turns a further 180 + 90, so stamps 2 and 3 end at 270. A second pick of index 1 adds
        // 30, giving 300 for stamp 4. The final postRotate(3) leaves 303 for the next call.
        decorBitmap1 = Bitmap.createBitmap(decorBitmap1, 0, 0, decorBitmap1.getWidth(), decorBitmap1.getHeight(), decorMatrix, true);
        this.angleIndex = (new Random()).nextInt(13) + 0;
        int nextInt = this.rotationAngles[this.angleIndex].intValue();
        decorMatrix.postRotate(180.0f);
        this.decorMatrix.postRotate((float) nextInt);
        decorBitmap2 = Bitmap.createBitmap(decorBitmap2, 0, 0, decorBitmap2.getWidth(), decorBitmap2.getHeight(), decorMatrix, true);
        decorBitmap3 = Bitmap.createBitmap(decorBitmap3, 0, 0, decorBitmap3.getWidth(), decorBitmap3.getHeight(), decorMatrix, true);
        int nextInt2 = this.rotationAngles[new Random().nextInt(13) + 0].intValue();
        this.decorMatrix.postRotate((float) nextInt2);
        decorBitmap4 = Bitmap.createBitmap(decorBitmap4, 0, 0, decorBitmap4.getWidth(), decorBitmap4.getHeight(), decorMatrix, true);
        this.decorMatrix.postRotate((float) this.angleIndex);
        // drawView was freshly built in onItemClick just before this call, so it has no parent
        // yet.
        this.magicBrushContainer.addView(this.drawView);
    }

    @Override
    public final void onItemClick(int i) {
        BO_DrawView.drawState = 0;

        int nextInt = new Random().nextInt();
        this.randomId = nextInt;
        if (nextInt < 0) {
            this.randomId = nextInt - (nextInt * 2);
        }
        switch (i) {
            case 0:
                // "None" clears the stamps picture, detaches drawView and replaces it with a new,
                // unattached one. It then returns without calling loadDecorSet.
                if (this.drawView != null) {
                    this.drawView.setIs_touch("false");
                }
                BO_DrawView.drawState = 0;
                this.magicImage.setImageBitmap(null);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.drawView);
                System.gc();
                this.drawView = new BO_DrawView(this);
                return;
            case 1:
                BO_DrawView.drawState = 0;
                randomIds.add(Integer.valueOf(randomId));
                // The container is captured, current stamps included, into magicImage before
                // drawView is replaced. Earlier stamps therefore stay as a picture under the new
                // set.
                Bitmap captureBrushContainer = captureBrushContainer();
                this.magicImage.setImageBitmap(captureBrushContainer);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.drawView);
                this.decorMatrix.postRotate((float) this.angleIndex);
                this.drawView = new BO_DrawView(this);
                break;
            case 2:
                BO_DrawView.drawState = 0;
                randomIds.add(Integer.valueOf(randomId));
                Bitmap captureBrushContainer2 = captureBrushContainer();
                this.magicImage.setImageBitmap(captureBrushContainer2);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.drawView);
                this.decorMatrix.postRotate((float) this.angleIndex);
                this.drawView = new BO_DrawView(this);
                break;
            case 3:
                // Unlike the other sets, set 3 adds no randomId and applies no extra rotation.
                BO_DrawView.drawState = 0;
                Bitmap captureBrushContainer3 = captureBrushContainer();
                this.magicImage.setImageBitmap(captureBrushContainer3);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.drawView);
                this.drawView = new BO_DrawView(this);
                break;
            case 4:
                BO_DrawView.drawState = 0;
                randomIds.add(Integer.valueOf(randomId));
                Bitmap captureBrushContainer4 = captureBrushContainer();
                this.magicImage.setImageBitmap(captureBrushContainer4);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.drawView);
                this.decorMatrix.postRotate((float) this.angleIndex);
                this.drawView = new BO_DrawView(this);
                break;
            case 5:
                BO_DrawView.drawState = 0;
                randomIds.add(Integer.valueOf(randomId));
                Bitmap captureBrushContainer5 = captureBrushContainer();
                this.magicImage.setImageBitmap(captureBrushContainer5);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.drawView);
                this.decorMatrix.postRotate((float) this.angleIndex);
                this.drawView = new BO_DrawView(this);
                break;
            case 6:
                BO_DrawView.drawState = 0;
                randomIds.add(Integer.valueOf(randomId));
                Bitmap captureBrushContainer6 = captureBrushContainer();
                this.magicImage.setImageBitmap(captureBrushContainer6);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.drawView);
                this.decorMatrix.postRotate((float) this.angleIndex);
                this.drawView = new BO_DrawView(this);
                break;
            case 7:
                BO_DrawView.drawState = 0;
                randomIds.add(Integer.valueOf(randomId));
                Bitmap captureBrushContainer7 = captureBrushContainer();
                this.magicImage.setImageBitmap(captureBrushContainer7);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.drawView);
                this.decorMatrix.postRotate((float) this.angleIndex);
                this.drawView = new BO_DrawView(this);
                break;
            case 8:
                BO_DrawView.drawState = 0;
                randomIds.add(Integer.valueOf(randomId));
                Bitmap captureBrushContainer8 = captureBrushContainer();
                this.magicImage.setImageBitmap(captureBrushContainer8);
                this.magicBrushContainer.invalidate();
                this.magicBrushContainer.removeView(this.drawView);
                this.decorMatrix.postRotate((float) this.angleIndex);
                this.drawView = new BO_DrawView(this);
                break;
            default:
                // Positions outside 0 to 8 return without change.
                return;
        }
        loadDecorSet(i);
    }

    // Takes the same drawing-cache snapshot as captureLayout, here of magicBrushContainer.
    public final Bitmap captureBrushContainer() {
        this.magicBrushContainer.setDrawingCacheEnabled(true);
        Bitmap createBitmap = Bitmap.createBitmap(this.magicBrushContainer.getDrawingCache());
        createBitmap.setConfig(Bitmap.Config.ARGB_8888);
        this.magicBrushContainer.setDrawingCacheEnabled(false);
        return createBitmap;
    }

    public class DrawedView extends View implements View.OnTouchListener {
        public DrawedView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawBitmap(null, 0.0f, 0.0f, null);
            throw null;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            throw null;
        }
    }

    // Builds a title-less dialog (feature 1) on a transparent background. Before capturing, it
    // hides the sorter borders and locks the stickers, so both previews show the finished
    // composition. Each save button captures mainLayout again after setting watermark visibility,
    // so the saved file matches the button chosen.
    public final void showWatermarkDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.bo_water_mark);
        this.plainImage = (ImageView) dialog.findViewById(R.id.non_water_img);
        this.watermarkImage = (ImageView) dialog.findViewById(R.id.water_img);
        BO_PhotoSortrView.hideBorders = true;
        stickerView.setLocked(true);
        snapshotBitmap = captureMainLayout();
        this.watermarkImage.setImageBitmap(snapshotBitmap);
        this.plainImage.setImageBitmap(snapshotBitmap);
        Log.e("#ADShow", "#ADShow");
        dialog.findViewById(R.id.free_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BO_Activty_EditImage.watermarkLayout.setVisibility(View.GONE);
                // The download count is sent whether or not the save that follows succeeds.
                countDownload(BO_Activty_EditImage.this, AppConstants.selectedFrameId);
                mainLayout.setDrawingCacheEnabled(true);
                BO_PhotoSortrView.hideBorders = true;
                stickerView.setLocked(true);
                snapshotBitmap = captureMainLayout();
                // A failed save stays in this dialog; the save screen opens only for a written file.
                if (!saveBitmap(snapshotBitmap)) {
                    return;
                }

                Activity current = BO_Activty_EditImage.this;
                if (current != null && !current.isFinishing()) {
                    dialog.dismiss();
                }

                // The save screen opens from onDone, that is, after the rewarded ad or its
                // fallback has finished.
                AdManager.showRewardedAdOrFallback(BO_Activty_EditImage.this, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        startActivity(new Intent(BO_Activty_EditImage.this, BO_Save_Activity.class));
                    }
                });
            }
        });
        dialog.findViewById(R.id.adssave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BO_Activty_EditImage.watermarkLayout.setVisibility(View.VISIBLE);
                mainLayout.setDrawingCacheEnabled(true);
                BO_PhotoSortrView.hideBorders = true;
                stickerView.setLocked(true);

                countDownload(BO_Activty_EditImage.this, AppConstants.selectedFrameId);
                snapshotBitmap = captureMainLayout();
                if (!saveBitmap(snapshotBitmap)) {
                    return;
                }
                Activity current = BO_Activty_EditImage.this;
                if (current != null && !current.isFinishing()) {
                    dialog.dismiss();
                }

                // This path opens the save screen directly, with no ad step.
                startActivity(new Intent(BO_Activty_EditImage.this, BO_Save_Activity.class));
            }
        });
        dialog.findViewById(R.id.cancledialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel undoes the capture setup: the borders show again, the stickers unlock and
                // the save button returns.
                saveButton.setVisibility(View.VISIBLE);
                BO_PhotoSortrView.hideBorders = false;
                stickerView.setLocked(false);
                Activity current = BO_Activty_EditImage.this;
                if (current != null && !current.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        // The dialog is shown only while the activity is not finishing, since a dialog cannot
        // attach to a finishing window.
        if (!isFinishing()) {
            dialog.show();
        }
        saveButton.setVisibility(View.VISIBLE);
    }

    // Shows the frame list only when bool is true and frameList has items; (true, 0 items) and
    // (false, any count) both hide it. A null bool throws when unboxed.
    public final void updateFrameVisibility(Boolean bool) {
        Log.e("#succ", BO_Activty_EditImage.frameList.size() + "=" + bool);
        this.serviceItemRecyclerView.setVisibility((!bool || BO_Activty_EditImage.frameList.size() <= 0) ? View.GONE : View.VISIBLE);
    }

    // Sets all eight toolbar icons to their outline images; each onClick branch then fills in its
    // own.
    public final void resetIconImages() {
        cameraIcon.setImageDrawable(getDrawable(R.drawable.bo_rcamera));
        frameIcon.setImageDrawable(getDrawable(R.drawable.bo_frame));
        emojiIcon.setImageDrawable(getDrawable(R.drawable.bo_emoji));
        textIcon.setImageDrawable(getDrawable(R.drawable.bo_text));
        magicIcon.setImageDrawable(getDrawable(R.drawable.bo_magic));
        vignetteIcon.setImageDrawable(getDrawable(R.drawable.bo_vignette));
        drawIcon.setImageDrawable(getDrawable(R.drawable.bo_draw));
        saveIcon.setImageDrawable(getDrawable(R.drawable.bo_save));
    }


}
