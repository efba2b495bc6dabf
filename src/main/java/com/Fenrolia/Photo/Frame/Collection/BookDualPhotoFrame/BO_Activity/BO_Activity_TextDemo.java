/*
 * Lets the user type a line of text, style it with a font, size, solid color or random gradient,
 * and hand it back as a tightly cropped bitmap. onCreate binds every tool button to onClick, fills
 * the font grid and may load a banner; onClick shows one tool panel while hiding the others, and
 * refuses styling until displayText holds text. The inner listener classes write straight to the
 * static displayText: gradient shaders, typefaces, sizes and picked colors. On final_done the text
 * frame is captured, cropped to its non-zero pixels into the static trimmedBitmap, and the
 * activity finishes with an OK result from the interstitial callback.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import logging.ErrorLogger;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.AdManager;
import app.ads.AppPreferences;
import app.ads.LinkLauncher;
import app.collage.FontAdapter;
import app.collage.RandomColorPalette;
import app.drawing.DenseCirclePattern;
import colordialog.ColorDialogBuilder;
import colordialog.ColorPickListener;
import colordialog.PositiveClickHandler;
import colorevents.ColorChangeCallback;
import colorrender.RainbowPattern;
import fonts.TypefaceCache;
import app.frame.ui.DismissClickListener;
import app.frame.ui.FontLoader;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implements View.OnClickListener itself so that one onClick switch serves all tool buttons
 * registered in onCreate, keyed by view id.
 */
public class BO_Activity_TextDemo extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static holder for the cropped text image; final_done assigns it before the OK result is set,
     * so it is in place by the time the activity finishes.
     */
    public static Bitmap trimmedBitmap = null;
    /**
     * viewHeight and viewWidth are refreshed from displayText's size on each gradient click and
     * give the area the random gradient spans.
     */
    public int viewHeight;
    public int viewWidth;
    public EditText inputText;
    /**
     * Text last committed from the edit box or from a speech result; the gradient listener writes
     * it back into displayText before attaching a new shader.
     */
    public String lastText;
    public TextView gradientButton;
    /**
     * Most recent random gradient; it stays on displayText's paint until a picked color clears it.
     */
    public Shader shader;
    /**
     * Static and assigned through this in onCreate, so the inner listeners reach it by class name
     * and all share one view.
     */
    public static TextView displayText;
    public FrameLayout textFrame;
    public RadioGroup styleGroup;
    public CardView textCard;
    public SeekBar sizeSeek;
    public GridView fontGrid;
    public ArrayList<Typeface> fontList;
    public LinearLayout endLayout;
    public RelativeLayout doneBarLayout;
    public LinearLayout sizePanel;
    public FrameLayout mainFrame;
    public LinearLayout gradientPanel;
    public ImageView finalDoneButton;
    public RandomColorPalette gradientFactory;
    /**
     * Passed as the color picker's starting color; as an ARGB int, -1 is opaque white.
     */
    public int selectedColor = -1;
    public Random random = new Random();
    /**
     * Starting seek bar progress; onCreate sets it after the listener is attached, which applies
     * 25 as the initial text size.
     */
    public int textSize = 25;

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        // Every tool case shows its own panel and hides the other three, so at most one of the
        // size, text, font and gradient panels is open at a time.
        switch (view.getId()) {
            // Back button: closes the panels and finishes without setting a result, so
            // trimmedBitmap is not reassigned.
            case R.id.fback:
                sizePanel.setVisibility(View.GONE);
                textCard.setVisibility(View.GONE);
                fontGrid.setVisibility(View.GONE);
                gradientPanel.setVisibility(View.GONE);
                finish();
                return;
            case R.id.final_done:
                // Export needs text; with an empty frame the pixel scan below would find nothing
                // to keep.
                if (displayText.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "First Insert Text", Toast.LENGTH_LONG).show();
                    return;
                }
                // Panels are hidden before the capture so the snapshot comes from the text frame
                // as it stands after the toggles.
                sizePanel.setVisibility(View.GONE);
                textCard.setVisibility(View.GONE);
                fontGrid.setVisibility(View.GONE);
                gradientPanel.setVisibility(View.GONE);
                // The drawing cache is switched on only long enough to copy it, then turned off
                // again.
                textFrame.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(textFrame.getDrawingCache());
                bitmap.setConfig(Bitmap.Config.ARGB_8888);
                textFrame.setDrawingCacheEnabled(false);
                // Every margin starts at the full width or height, so the first non-zero pixel
                // pulls it down to its real distance from that edge.
                int x = 0;
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                int top = height;
                int bottom = top;
                int left = width;
                int right = left;
                // Find the margins around the non-transparent pixels
                while (x < width) {
                    int y = 0;
                    while (y < height) {
                        int newTop;
                        int currentTop = top;
                        // Only a pixel equal to 0 (fully transparent, all channels zero) counts as
                        // empty; any other value, even nearly transparent, widens the kept area.
                        if (bitmap.getPixel(x, y) != 0) {
                            int fromLeft = x + 0;
                            left = fromLeft < left ? fromLeft : left;
                            int fromRight = width - x - 1;
                            right = fromRight < right ? fromRight : right;
                            int fromTop = y + 0;
                            newTop = fromTop < currentTop ? fromTop : currentTop;
                            int fromBottom = height - y - 1;
                            bottom = fromBottom < bottom ? fromBottom : bottom;
                        } else {
                            newTop = currentTop;
                        }
                        y++;
                        top = newTop;
                    }
                    x++;
                }
                Log.d("Trimed bitmap", "left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);
                // The crop keeps the region between the margins found above: width minus left and
                // right, height minus top and bottom. With a 100-pixel-wide frame whose leftmost
                // and rightmost non-zero columns are 10 and 89, left is 10, right is 10 and the
                // crop is 80 wide. If no pixel is non-zero, the margins keep their starting values
                // and the size goes negative, which Bitmap.createBitmap rejects. The empty-text
                // check above is what is relied on to keep some drawn pixel present.
                trimmedBitmap = Bitmap.createBitmap(bitmap, left, top, (width - left) - right, (height - top) - bottom);
                // The result and finish happen inside the interstitial callback, so the activity
                // stays open until AdManager runs it; -1 is the platform's RESULT_OK.
                AdManager.showInterstitial(this, () -> {
                    BO_Activity_TextDemo.this.setResult(-1);
                    BO_Activity_TextDemo.this.finish();
                });
                return;
            // Closes only the gradient panel; the shader already applied stays on the text.
            case R.id.iv_DoneGradiont:
                gradientPanel.setVisibility(View.GONE);
                return;
            case R.id.iv_DoneSize:
                sizePanel.setVisibility(View.GONE);
                gradientPanel.setVisibility(View.GONE);
                return;
            // Opens the text entry card; iv_done later commits what is typed there.
            case R.id.iv_Enter_text:
                textCard.setVisibility(View.VISIBLE);
                sizePanel.setVisibility(View.GONE);
                fontGrid.setVisibility(View.GONE);
                gradientPanel.setVisibility(View.GONE);
                return;
            case R.id.iv_color:
                // Color picking needs displayed text, like size, style and gradient.
                if (displayText.getText().toString().isEmpty()) {
                    Toast.makeText(BO_Activity_TextDemo.this, "First Insert Text", Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog is seeded with selectedColor and a dense circle renderer at density
                // 12, and the ok button routes the picked color through PositiveClickHandler to
                // ColorSelectionListener.
                ColorDialogBuilder colorDialog = new ColorDialogBuilder(BO_Activity_TextDemo.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                int initialColor = selectedColor;
                colorDialog.initialColors[0] = initialColor;
                RainbowPattern renderer = new DenseCirclePattern();
                colorDialog.pickerView.setRenderer(renderer);
                colorDialog.pickerView.setDensity(12);
                colorDialog.pickerView.colorChangeCallbacks.add(new EmptyChangeListener());
                ColorSelectionListener colorSelectionListener = new ColorSelectionListener();
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = colorDialog.dialogBuilder;
                PositiveClickHandler positiveHandler = new PositiveClickHandler(colorDialog, colorSelectionListener);
                dialogBuilder.setPositiveButton("ok", positiveHandler);
                CancelClickListener listener = new CancelClickListener();
                dialogBuilder.setNegativeButton("cancel", listener);
                // Turns on the dialog's color entry field and gives it the primary theme color.
                colorDialog.colorEditEnabled = true;
                int color = getResources().getColor(R.color.colorPrimary);
                colorDialog.pickerView.setColorEditTextColor(color);
                colorDialog.create().show();
                // Panels are closed while the dialog is up, so no tool panel remains open behind
                // it.
                sizePanel.setVisibility(View.GONE);
                textCard.setVisibility(View.GONE);
                fontGrid.setVisibility(View.GONE);
                gradientPanel.setVisibility(View.GONE);
                return;
            // Commits the typed text: an empty box gets an inline error and changes nothing;
            // otherwise the export controls appear, the keyboard is hidden, and the text moves
            // from the edit box to displayText and lastText.
            case R.id.iv_done:
                if (inputText.getText().toString().isEmpty()) {
                    inputText.setError("Please Enter Text");
                    return;
                }
                endLayout.setVisibility(View.VISIBLE);
                finalDoneButton.setVisibility(View.VISIBLE);
                ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(doneBarLayout.getWindowToken(), 0);
                lastText = inputText.getText().toString();
                if (lastText != null) {
                    // The box is cleared after the copy, so reopening the card starts with an
                    // empty field while displayText keeps the text.
                    displayText.setText(inputText.getText().toString());
                    inputText.getText().clear();
                }
                textCard.setVisibility(View.GONE);
                return;
            // Shows a hint dialog and opens the gradient panel; nothing is applied until the
            // gradient button in that panel is tapped, and each tap builds a new random gradient.
            case R.id.iv_gradiont:
                if (displayText.getText().toString().isEmpty()) {
                    Toast.makeText(BO_Activity_TextDemo.this, "First Insert Text", Toast.LENGTH_LONG).show();
                    return;
                }
                AlertDialog dialog = new AlertDialog.Builder(BO_Activity_TextDemo.this).create();
                dialog.setMessage("Mutiple Click to apply different anniversary_gradient text");
                dialog.setButton("OK", new DismissClickListener(dialog));
                dialog.show();
                gradientPanel.setVisibility(View.VISIBLE);
                sizePanel.setVisibility(View.GONE);
                textCard.setVisibility(View.GONE);
                fontGrid.setVisibility(View.GONE);
                return;
            // The size panel works through the seek bar and TextSizeListener; this case only
            // toggles visibility after the empty-text check.
            case R.id.iv_size:
                Log.e("#tettte", String.valueOf(displayText.getText().toString().isEmpty()));
                Log.e("#text", inputText.getText().toString());
                if (displayText.getText().toString().isEmpty()) {
                    Toast.makeText(BO_Activity_TextDemo.this, "First Insert Text", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.e("#Enter", inputText.getText().toString());
                sizePanel.setVisibility(View.VISIBLE);
                textCard.setVisibility(View.GONE);
                fontGrid.setVisibility(View.GONE);
                gradientPanel.setVisibility(View.GONE);
                return;
            // Opening the font grid; picking a font in FontItemClickListener applies it and closes
            // the grid again.
            case R.id.iv_style:
                if (displayText.getText().toString().isEmpty()) {
                    Toast.makeText(BO_Activity_TextDemo.this, "First Insert Text", Toast.LENGTH_LONG).show();
                    return;
                }
                fontGrid.setVisibility(View.VISIBLE);
                sizePanel.setVisibility(View.GONE);
                textCard.setVisibility(View.GONE);
                gradientPanel.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bo_activity_text_demo);
        // The ad block runs only with a network and when the Activity_Textdemo preference is 1
        // (the default when unset); any exception inside is logged under its tag and setup
        // continues.
        if (LinkLauncher.isNetworkAvailable(this) && AppPreferences.preferences.getInt("Activity_Textdemo", 1) == 1) {
            AdManager.loadAdSequences();
            try {
                if (AppPreferences.getIsAdShow() == 1) {
                    // Retry counters are reset before a banner load, and bannerPlatform codes 1 to
                    // 4 each select a different AdManager loader, all with the same "100"
                    // argument.
                    AdManager.admobBannerRetry = 0;
                    AdManager.adManagerBannerRetry = 0;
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
            } catch (Exception exc) {
                ErrorLogger.log(exc, "#1bancatch_ban");
            }
        }
        // Views are looked up once here and kept in fields; the inner listeners and onClick depend
        // on these fields being set before any tap.
        this.inputText = findViewById(R.id.ET_text);
        this.doneBarLayout = findViewById(R.id.iv_done);
        this.doneBarLayout.setOnClickListener(this);
        LinearLayout llEnter_Text = findViewById(R.id.llEnter_text);
        findViewById(R.id.iv_Enter_text).setOnClickListener(this);
        final LinearLayout llSize = findViewById(R.id.llSize);
        findViewById(R.id.iv_size).setOnClickListener(this);
        this.displayText = findViewById(R.id.TV_Text);
        this.textCard = findViewById(R.id.CV_TEXT);
        this.mainFrame = findViewById(R.id.mainFrame);
        LinearLayout llColor = findViewById(R.id.llcolor);
        findViewById(R.id.iv_color).setOnClickListener(this);
        findViewById(R.id.iv_DoneSize).setOnClickListener(this);
        this.sizePanel = findViewById(R.id.llSizeSeek);
        this.sizeSeek = findViewById(R.id.sizeseekBar);
        this.fontGrid = findViewById(R.id.grid_font);
        findViewById(R.id.iv_style).setOnClickListener(this);
        LinearLayout llstyle = findViewById(R.id.llstyle);
        findViewById(R.id.fback).setOnClickListener(this);
        this.finalDoneButton = findViewById(R.id.final_done);
        this.finalDoneButton.setOnClickListener(this);
        this.textFrame = findViewById(R.id.FLText);
        findViewById(R.id.iv_gradiont).setOnClickListener(this);
        this.gradientButton = findViewById(R.id.btn);
        this.styleGroup = (RadioGroup) findViewById(R.id.rg);
        findViewById(R.id.iv_DoneGradiont).setOnClickListener(this);
        this.gradientPanel = findViewById(R.id.gradient);
        this.endLayout = findViewById(R.id.LLendlayout);
        // The end layout and final done button stay hidden until iv_done commits some text.
        this.endLayout.setVisibility(View.GONE);
        this.finalDoneButton.setVisibility(View.GONE);
        displayText.getText().toString();
        // Fonts are loaded in a fixed order; FontItemClickListener maps grid position i to the
        // i-th path here, so a font added or removed must change both lists in the same place.
        ArrayList<Typeface> arrayList = new ArrayList<>();
        this.fontList = arrayList;
        FontLoader.load(this, "font/f2.ttf", arrayList);
        FontLoader.load(this, "font/f3.TTF", this.fontList);
        FontLoader.load(this, "font/f4.TTF", this.fontList);
        FontLoader.load(this, "font/f5.ttf", this.fontList);
        FontLoader.load(this, "font/f6.ttf", this.fontList);
        FontLoader.load(this, "font/f7.ttf", this.fontList);
        FontLoader.load(this, "font/f8.ttf", this.fontList);
        FontLoader.load(this, "font/f9.TTF", this.fontList);
        FontLoader.load(this, "font/f10.TTF", this.fontList);
        FontLoader.load(this, "font/f11.ttf", this.fontList);
        FontLoader.load(this, "font/f16.ttf", this.fontList);
        FontLoader.load(this, "font/f17.TTF", this.fontList);
        FontLoader.load(this, "font/f18.TTF", this.fontList);
        FontLoader.load(this, "font/f19.TTF", this.fontList);
        FontLoader.load(this, "font/f20.otf", this.fontList);
        FontLoader.load(this, "font/f22.TTF", this.fontList);
        FontLoader.load(this, "font/f23.ttf", this.fontList);
        FontLoader.load(this, "font/f24.TTF", this.fontList);
        FontLoader.load(this, "font/f25.ttf", this.fontList);
        FontLoader.load(this, "font/f26.TTF", this.fontList);
        FontLoader.load(this, "font/f27.TTF", this.fontList);
        FontLoader.load(this, "font/f28.TTF", this.fontList);
        FontLoader.load(this, "font/f30.TTF", this.fontList);
        FontLoader.load(this, "font/f31.TTF", this.fontList);
        FontLoader.load(this, "font/f32.TTF", this.fontList);
        FontLoader.load(this, "font/f33.ttf", this.fontList);
        FontLoader.load(this, "font/f34.ttf", this.fontList);
        FontLoader.load(this, "font/f35.ttf", this.fontList);
        FontLoader.load(this, "font/f36.ttf", this.fontList);
        FontLoader.load(this, "font/f37.ttf", this.fontList);
        FontLoader.load(this, "font/f38.ttf", this.fontList);
        FontLoader.load(this, "font/f39.TTF", this.fontList);
        // The adapter gets the same fontList that FontLoader fills, so grid positions follow the
        // load order above.
        this.fontGrid.setAdapter(new FontAdapter(this, this.fontList));
        this.gradientButton.setOnClickListener(new GradientClickListener());
        this.styleGroup.setOnCheckedChangeListener(new BO_Activity_TextDemo.StyleCheckedListener());
        this.fontGrid.setOnItemClickListener(new BO_Activity_TextDemo.FontItemClickListener());
        // The listener is attached before setProgress so the initial value runs through
        // onProgressChanged and sets the text size.
        this.sizeSeek.setOnSeekBarChangeListener(new TextSizeListener());
        this.sizeSeek.setProgress(this.textSize);
    }

    /**
     * Builds a random gradient sized to displayText and puts it on the text's paint. The type is
     * picked with nextInt(3): 0 is linear, 1 radial, 2 sweep. The radial and sweep branches draw
     * coordinates with nextInt of the view width and height, which needs both to be positive.
     */
    public final class GradientClickListener implements View.OnClickListener {
        @Override
        @SuppressLint("WrongConstant")
        public final void onClick(View view) {
            BO_Activity_TextDemo.this.viewWidth = BO_Activity_TextDemo.displayText.getWidth();
            BO_Activity_TextDemo.this.viewHeight = BO_Activity_TextDemo.displayText.getHeight();
            BO_Activity_TextDemo textDemoActivity = BO_Activity_TextDemo.this;
            // A fresh palette is built on each tap from the current view size, so gradients follow
            // the latest text dimensions.
            textDemoActivity.gradientFactory = new RandomColorPalette(new Point(textDemoActivity.viewWidth, BO_Activity_TextDemo.this.viewHeight));
            int gradientType = BO_Activity_TextDemo.this.random.nextInt(3);
            if (gradientType == 0) {
                BO_Activity_TextDemo textDemoActivity2 = BO_Activity_TextDemo.this;
                RandomColorPalette randomColorFactory = textDemoActivity2.gradientFactory;
                int width = randomColorFactory.screenSize.x;
                int height = randomColorFactory.screenSize.y;
                int[] colors = randomColorFactory.randomColors();
                int tileChoice = randomColorFactory.random.nextInt(3);
                // Runs from the top-left corner to the bottom-right of the view; a 300 by 120 view
                // spans from (0,0) to (300,120). A null positions array spreads the colors evenly,
                // and a second nextInt(3) picks the tile mode: 0 clamp, 1 mirror, 2 repeat.
                textDemoActivity2.shader = new LinearGradient(0.0f, 0.0f, width, height, colors, null, tileChoice == 0 ? Shader.TileMode.CLAMP : tileChoice == 1 ? Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
            } else if (gradientType == 1) {
                BO_Activity_TextDemo textDemoActivity3 = BO_Activity_TextDemo.this;
                RandomColorPalette palette = textDemoActivity3.gradientFactory;
                // The center can fall anywhere in the view, and the radius ranges from 1 up to the
                // view width.
                float centerX = palette.random.nextInt(palette.screenSize.x);
                float centerY = palette.random.nextInt(palette.screenSize.y);
                // At least 1: a radial gradient refuses a radius of 0.
                float radius = palette.random.nextInt(palette.screenSize.x) + 1;
                int[] colors = palette.randomColors();
                int tileChoice = palette.random.nextInt(3);
                textDemoActivity3.shader = new RadialGradient(centerX, centerY, radius, colors, null, tileChoice == 0 ? Shader.TileMode.CLAMP : tileChoice == 1 ? Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
            } else {
                BO_Activity_TextDemo textDemoActivity4 = BO_Activity_TextDemo.this;
                RandomColorPalette palette = textDemoActivity4.gradientFactory;
                float x = palette.random.nextInt(palette.screenSize.x);
                float y = palette.random.nextInt(palette.screenSize.y);
                int[] colors = palette.randomColors();
                // The sweep gradient has no tile mode; only its center is random.
                textDemoActivity4.shader = new SweepGradient(x, y, colors, null);
            }
            // The text is rewritten from lastText before the shader goes on, so the gradient shows
            // on the committed text.
            BO_Activity_TextDemo.displayText.setText(BO_Activity_TextDemo.this.lastText);
            // Layer type 1 is the platform's software layer; the view is moved to it before the
            // shader is set on its paint.
            BO_Activity_TextDemo.displayText.setLayerType(1, null);
            BO_Activity_TextDemo.displayText.getPaint().setShader(BO_Activity_TextDemo.this.shader);
        }
    }

    /**
     * Maps a grid position to a font path and applies that typeface to displayText. Positions 0 to
     * 31 follow the load order in onCreate; any other position changes no font. Every branch
     * closes the grid afterwards.
     */
    public final class FontItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        @SuppressLint("WrongConstant")
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            if (i == 0) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f2.ttf"));
            } else if (i == 1) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f3.TTF"));
            } else if (i == 2) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f4.TTF"));
            } else if (i == 3) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f5.ttf"));
            } else if (i == 4) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f6.ttf"));
            } else if (i == 5) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f7.ttf"));
            } else if (i == 6) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f8.ttf"));
            } else if (i == 7) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f9.TTF"));
            } else if (i == 8) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f10.TTF"));
            } else if (i == 9) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f11.ttf"));
            } else if (i == 10) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f16.ttf"));
            } else if (i == 11) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f17.TTF"));
            } else if (i == 12) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f18.TTF"));
            } else if (i == 13) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f19.TTF"));
            } else if (i == 14) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f20.otf"));
            } else if (i == 15) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f22.TTF"));
            } else if (i == 16) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f23.ttf"));
            } else if (i == 17) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f24.TTF"));
            } else if (i == 18) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f25.ttf"));
            } else if (i == 19) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f26.TTF"));
            } else if (i == 20) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f27.TTF"));
            } else if (i == 21) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f28.TTF"));
            } else if (i == 22) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f30.TTF"));
            } else if (i == 23) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f31.TTF"));
            } else if (i == 24) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f32.TTF"));
            } else if (i == 25) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f33.ttf"));
            } else if (i == 26) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f34.ttf"));
            } else if (i == 27) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f35.ttf"));
            } else if (i == 28) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f36.ttf"));
            } else if (i == 29) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f37.ttf"));
            } else if (i == 30) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f38.ttf"));
            } else if (i == 31) {
                BO_Activity_TextDemo.displayText.setTypeface(TypefaceCache.get(BO_Activity_TextDemo.this, "font/f39.TTF"));
            } else {
                BO_Activity_TextDemo.this.fontGrid.setVisibility(View.GONE);
                return;
            }
            BO_Activity_TextDemo.this.fontGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the seek bar progress directly as the text size in scaled pixels: progress 25 gives
     * 25sp text and progress 0 gives size 0. textSize keeps the latest value.
     */
    public final class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            BO_Activity_TextDemo.this.textSize = i;
            BO_Activity_TextDemo.displayText.setTextSize((float) i);
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Applies a picked solid color. The shader and mask filter are cleared first because a shader
     * on the paint takes the place of the text color, so a gradient applied earlier would hide the
     * new color.
     */
    public final class ColorSelectionListener implements ColorPickListener {
        @Override
        public final void onColorsChosen(int color, Integer[] colorList) {
            BO_Activity_TextDemo.displayText.getPaint().setMaskFilter(null);
            BO_Activity_TextDemo.displayText.getPaint().setShader(null);
            BO_Activity_TextDemo.displayText.setTextColor(color);
            StringBuilder allColors = null;
            if (colorList != null) {
                for (Integer currentColor : colorList) {
                    if (currentColor != null) {
                        if (allColors == null) {
                            allColors = new StringBuilder("Color List:");
                        }
                        allColors.append(new StringBuilder("\r\n#").append(Integer.toHexString(currentColor).toUpperCase()).toString());
                    }
                }
            }
        }
    }

    public final class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
        }
    }

    public final class EmptyChangeListener implements ColorChangeCallback {
        @Override
        public final void onCallback() {
        }
    }

    /**
     * Only the rb_normal choice does anything here: it removes any mask filter from the text
     * paint; other radio ids leave the paint as it is.
     */
    public final class StyleCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int i) {
            if (i == R.id.rb_normal) {
                BO_Activity_TextDemo.displayText.getPaint().setMaskFilter(null);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Acts only on request code 100 with an OK result and a non-null intent: the first string in
     * the platform's speech results extra becomes both lastText and the displayed text, so a later
     * gradient keeps it.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 100) {
            return;
        }
        if (resultCode != -1 || intent == null) {
        } else {
            String result = (String) intent.getStringArrayListExtra("android.speech.extra.RESULTS").get(0);
            lastText = result;
            displayText.setText(result);
        }
    }

    /**
     * Destroys whichever of AdManager's banner and native views exist before the activity itself
     * is torn down.
     */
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

    /**
     * Pauses the banner views while the activity is in the background; onResume resumes the same
     * two views.
     */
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
