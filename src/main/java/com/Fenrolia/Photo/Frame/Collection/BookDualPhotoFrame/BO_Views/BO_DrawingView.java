/*
 * Freehand brush canvas that bakes each stroke into an offscreen bitmap as it is drawn.
 * onSizeChanged creates buffer and bufferCanvas. Each ACTION_MOVE extends path by one segment,
 * strokes it into bufferCanvas with innerPaint and then outerPaint, and restarts path at the
 * current point, so onDraw mostly shows the buffer. The setStyleN methods rebuild both paints and
 * record the choice in style, which setBrushSize and setPaintColor read to re-apply matching
 * widths and colours. Drawing two paints over the same path gives the outlined, glowing and dashed
 * looks.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

public class BO_DrawingView extends View {

    /**
     * Sized to the view in onSizeChanged and null until then, so onDraw and touch handling need a
     * layout pass first.
     */
    public Bitmap buffer;
    public Canvas bufferCanvas;
    public Paint bitmapPaint;
    /**
     * In pixels: the constructor sets 10 raw pixels, while setBrushSize stores a dp value
     * converted to pixels.
     */
    public float brushSize;
    public Path path;
    public Paint innerPaint;
    public Paint outerPaint;
    /**
     * Active style 1..6 from the last setStyleN call; setBrushSize and setPaintColor switch on it.
     */
    public int style = 1;
    public ArrayList<Path> paths = new ArrayList<>();
    /**
     * The user's chosen colour, kept apart from the paints because several styles paint one layer
     * white.
     */
    public int paintColor;

    public BO_DrawingView(Context context) {
        super(context);
        this.paths = new ArrayList<Path>();
        this.brushSize = 10;
        paintColor = getResources().getColor(R.color.b_color_1);
        path = new Path();
        innerPaint = new Paint();
        innerPaint.setColor(paintColor);
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeWidth(brushSize);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);

        outerPaint = new Paint();
        outerPaint.setColor(paintColor);
        outerPaint.setAntiAlias(true);
        outerPaint.setStrokeWidth(brushSize);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);

        // Dithering applies only when buffer is copied onto the view's canvas.
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Finished segments live in buffer; after a move, path holds only the start point of the
        // next segment, so these calls add little. innerPaint goes first so outerPaint lies on
        // top.
        canvas.drawBitmap(buffer, 0, 0, bitmapPaint);
        canvas.drawPath(path, innerPaint);
        canvas.drawPath(path, outerPaint);

    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        // Each size change allocates a new empty buffer, so anything drawn before a resize is not
        // carried over.
        buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The background becomes a new blank bitmap with the edited image's dimensions, not the
        // image itself.
        if (BO_Activty_EditImage.currentBitmap != null) {
            Bitmap b = Bitmap.createBitmap(BO_Activty_EditImage.currentBitmap.getWidth(), BO_Activty_EditImage.currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            this.setBackgroundDrawable(new BitmapDrawable(b));
        }
        bufferCanvas = new Canvas(buffer);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move draws only the segment from the previous point to this one into the
                // buffer, then restarts path at (x, y) so the next segment joins on; points (0,0),
                // (5,5), (9,2) give segments (0,0)-(5,5) and (5,5)-(9,2).
                path.lineTo(x, y);
                bufferCanvas.drawPath(path, innerPaint);
                bufferCanvas.drawPath(path, outerPaint);
                path.reset();
                path.moveTo(x, y);
                break;
            // The last segment already reached the buffer on the final move, so resetting path
            // removes nothing from the picture.
            case MotionEvent.ACTION_UP:
                paths.add(path);
                path.reset();
                break;
            // Other actions, such as cancel, return false and skip the redraw.
            default:
                return false;


        }

        invalidate();
        return true;
    }


    /**
     * Only innerPaint takes this colour; paintColor and outerPaint keep theirs, so the next
     * setPaintColor or setStyleN call replaces it. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public void setColor(String newColor) {
        invalidate();
        int parsedColor = Color.parseColor(newColor);
        innerPaint.setColor(parsedColor);
    }

    public void setBrushSize(float newSize) {

        // Converts dp to pixels with the display density: 10 dp at density 2.0 gives 20 px, and in
        // style 3 that means inner 20 px and outer 17 px.
        float pixelAmount = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newSize, getResources().getDisplayMetrics());
        brushSize = pixelAmount;


        // The offsets mirror the widths the setStyleN methods use, so resizing keeps the current
        // look.
        switch (style) {
            case 1:
                innerPaint.setStrokeWidth(brushSize);
                outerPaint.setStrokeWidth(brushSize);
                break;
            case 2:
                innerPaint.setStrokeWidth(brushSize - 2);
                outerPaint.setStrokeWidth(brushSize - 2);
                break;
            case 3:
                innerPaint.setStrokeWidth(brushSize);
                outerPaint.setStrokeWidth(brushSize - 3);
                break;
            case 4:
                innerPaint.setStrokeWidth(brushSize);
                outerPaint.setStrokeWidth(brushSize - 3);
                break;
            case 5:
                innerPaint.setStrokeWidth(brushSize);
                outerPaint.setStrokeWidth(brushSize - 5);
                break;
            case 6:
                innerPaint.setStrokeWidth(brushSize);
                outerPaint.setStrokeWidth(brushSize);
                break;
            default:
                break;
        }

        invalidate();
    }

    /**
     * Both layers are solid paintColor at full width, the same setup as the constructor.
     */
    public void setStyle1() {
        innerPaint = new Paint();
        innerPaint.setColor(paintColor);
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeWidth(brushSize);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);

        outerPaint = new Paint();
        outerPaint.setColor(paintColor);
        outerPaint.setAntiAlias(true);
        outerPaint.setStrokeWidth(brushSize);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        style = 1;
        invalidate();
    }

    /**
     * A coloured inner layer with a radius-8 blur that spreads only outside the stroke, overdrawn
     * by a white layer of the same width, gives a white line with a coloured glow.
     */
    public void setStyle2() {
        innerPaint = new Paint();
        innerPaint.setColor(paintColor);
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeWidth(brushSize - 2);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.OUTER));
        outerPaint = new Paint();
        outerPaint.setColor(Color.WHITE);
        outerPaint.setAntiAlias(true);
        outerPaint.setStrokeWidth(brushSize - 2);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        style = 2;
        invalidate();
    }

    /**
     * A white full-width inner layer sits under a coloured layer 3 px narrower, leaving a 1.5 px
     * white edge on each side.
     */
    public void setStyle3() {
        innerPaint = new Paint();
        innerPaint.setColor(Color.WHITE);
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeWidth(brushSize);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);

        outerPaint = new Paint();
        outerPaint.setColor(paintColor);
        outerPaint.setAntiAlias(true);
        outerPaint.setStrokeWidth(brushSize - 3);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        style = 3;
        invalidate();

    }

    /**
     * Same as style 3, but both layers are dashed: 10 px drawn, then 20 px skipped.
     */
    public void setStyle4() {
        innerPaint = new Paint();
        innerPaint.setColor(Color.WHITE);
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeWidth(brushSize);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        outerPaint = new Paint();
        outerPaint.setColor(paintColor);
        outerPaint.setAntiAlias(true);
        outerPaint.setStrokeWidth(brushSize - 3);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        outerPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        style = 4;
        invalidate();

    }

    public void setStyle5() {
        innerPaint = new Paint();
        innerPaint.setColor(Color.WHITE);
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeWidth(brushSize);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);

        outerPaint = new Paint();
        outerPaint.setColor(paintColor);
        outerPaint.setAntiAlias(true);
        outerPaint.setStrokeWidth(brushSize - 5);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        outerPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        style = 5;
        invalidate();
    }

    /**
     * Both layers are dashed in paintColor at full width.
     */
    public void setStyle6() {
        innerPaint = new Paint();
        innerPaint.setColor(paintColor);
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeWidth(brushSize);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        outerPaint = new Paint();
        outerPaint.setColor(paintColor);
        outerPaint.setAntiAlias(true);
        outerPaint.setStrokeWidth(brushSize);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        outerPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        style = 6;
        invalidate();
    }

    /**
     * CLEAR turns the pixels a stroke writes into buffer transparent, exposing the background. The
     * setStyleN methods build new Paint objects with no transfer mode, so erase mode must be set
     * again after a style change.
     */
    public void setErase(boolean isErase) {
        //set erase true or false
        if (isErase) {
            innerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            outerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            innerPaint.setXfermode(null);
            outerPaint.setXfermode(null);
        }
    }

    @SuppressWarnings("deprecation")
    public void setPaintColor(Integer color) {
        if (color == 0) {
            paintColor = getResources().getColor(R.color.b_color_1);
        } else if (color == 1) {
            paintColor = getResources().getColor(R.color.b_color_2);
        } else if (color == 2) {
            paintColor = getResources().getColor(R.color.b_color_3);
        } else if (color == 3) {
            paintColor = getResources().getColor(R.color.b_color_4);
        } else if (color == 4) {
            paintColor = getResources().getColor(R.color.b_color_5);
        } else if (color == 5) {
            paintColor = getResources().getColor(R.color.b_color_6);
        } else if (color == 6) {
            paintColor = getResources().getColor(R.color.b_color_7);
        } else if (color == 7) {
            paintColor = getResources().getColor(R.color.b_color_8);
        } else if (color == 8) {
            paintColor = getResources().getColor(R.color.b_color_9);
        } else if (color == 9) {
            paintColor = getResources().getColor(R.color.b_color_10);
        } else if (color == 10) {
            paintColor = getResources().getColor(R.color.b_color_11);
        } else if (color == 11) {
            paintColor = getResources().getColor(R.color.b_color_12);
        } else if (color == 12) {
            paintColor = getResources().getColor(R.color.b_color_13);
        } else if (color == 13) {
            paintColor = getResources().getColor(R.color.b_color_14);
        } else if (color == 14) {
            paintColor = getResources().getColor(R.color.b_color_15);
        }
        // Colours follow the same white/coloured split as the setStyleN methods; widths and dash
        // effects stay as they are.
        switch (style) {
            case 1:
                innerPaint.setColor(paintColor);
                outerPaint.setColor(paintColor);
                break;
            case 2:
                innerPaint.setColor(paintColor);
                outerPaint.setColor(Color.WHITE);
                break;
            case 3:
                innerPaint.setColor(Color.WHITE);
                outerPaint.setColor(paintColor);
                break;
            case 4:
                innerPaint.setColor(Color.WHITE);
                outerPaint.setColor(paintColor);
                break;
            case 5:
                innerPaint.setColor(Color.WHITE);
                outerPaint.setColor(paintColor);
                break;
            case 6:
                innerPaint.setColor(paintColor);
                outerPaint.setColor(paintColor);
                break;
            default:
                break;
        }

        invalidate();
    }
}
