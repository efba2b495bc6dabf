package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for SimpleCropView's com.isseiaoki.simplecropview.CropImageView (no registry serves
 * it), with the members the crop screen calls. The image is shown fitted into the view under a
 * crop frame of the chosen ratio; a finger inside the frame moves it, a finger on a corner
 * resizes it (keeping the ratio unless the mode is FREE). getCroppedBitmap returns the image's
 * pixels inside the frame, outside the inscribed circle cleared in CIRCLE mode.
 */
public class CropImageView extends View {

    /**
     * CIRCLE_SQUARE, which SimpleCropView's CropMode has, is missing here.
     */
    public enum CropMode { FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE, CUSTOM }

    /**
     * Only two turns in this stub; SimpleCropView's RotateDegrees also has ROTATE_180D,
     * ROTATE_270D, ROTATE_M180D and ROTATE_M270D.
     */
    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private Bitmap image;
    private CropMode mode = CropMode.FREE;
    private float ratioX = 1;
    private float ratioY = 1;
    /** The crop frame in image pixels. */
    private final RectF frame = new RectF();
    private float scale = 1;
    private float offsetX;
    private float offsetY;
    /** What the finger holds: -1 nothing, 0 the whole frame, 1..4 the corner LT, RT, LB, RB. */
    private int held = -1;
    private float lastX;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        // The attributes go only to View here; SimpleCropView reads its scv_ attributes, such as
        // scv_crop_mode, from them.
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        resetFrame();
    }

    public void setCropMode(CropMode cropMode) {
        mode = cropMode;
        resetFrame();
    }

    public void setCustomRatio(int x, int y) {
        mode = CropMode.CUSTOM;
        ratioX = x;
        ratioY = y;
        resetFrame();
    }

    /** Turns the image by a quarter, clockwise for ROTATE_90D, and resets the frame. */
    public void rotateImage(RotateDegrees degrees) {
        if (image == null) {
            return;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int[] src = new int[w * h];
        int[] dst = new int[w * h];
        image.getPixels(src, 0, w, 0, 0, w, h);
        boolean clockwise = degrees == RotateDegrees.ROTATE_90D;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx = clockwise ? h - 1 - y : y;
                int ny = clockwise ? x : w - 1 - x;
                dst[ny * h + nx] = src[y * w + x];
            }
        }
        image = Bitmap.createBitmap(dst, h, w, Bitmap.Config.ARGB_8888);
        resetFrame();
    }

    public Bitmap getCroppedBitmap() {
        if (image == null) {
            return null;
        }
        int w = Math.max(1, Math.min(Math.round(frame.width()), image.getWidth()));
        int h = Math.max(1, Math.min(Math.round(frame.height()), image.getHeight()));
        int left = Math.min(Math.round(frame.left), image.getWidth() - w);
        int top = Math.min(Math.round(frame.top), image.getHeight() - h);
        int[] px = new int[w * h];
        image.getPixels(px, 0, w, left, top, w, h);
        if (mode == CropMode.CIRCLE) {
            float rx = w / 2f;
            float ry = h / 2f;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    float dx = (x + 0.5f - rx) / rx;
                    float dy = (y + 0.5f - ry) / ry;
                    if (dx * dx + dy * dy > 1) {
                        px[y * w + x] = Color.TRANSPARENT;
                    }
                }
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Width over height the mode asks for, or 0 when the frame may take any shape. */
    private float ratio() {
        switch (mode) {
            case FIT_IMAGE: return (float) image.getWidth() / image.getHeight();
            case SQUARE: case CIRCLE: return 1;
            case RATIO_3_4: return 3f / 4;
            case RATIO_4_3: return 4f / 3;
            case RATIO_9_16: return 9f / 16;
            case RATIO_16_9: return 16f / 9;
            case CUSTOM: return ratioX / ratioY;
            default: return 0;
        }
    }

    /** The largest frame of the mode's ratio, centred on the image. */
    private void resetFrame() {
        if (image != null) {
            float w = image.getWidth();
            float h = image.getHeight();
            float r = ratio();
            float fw = r == 0 ? w : Math.min(w, h * r);
            float fh = r == 0 ? h : fw / r;
            frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        }
        invalidate();
    }

    /** Fits the image inside the view's padding, centred. */
    private void fit() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        scale = Math.min(width / image.getWidth(), height / image.getHeight());
        offsetX = getPaddingLeft() + (width - image.getWidth() * scale) / 2;
        offsetY = getPaddingTop() + (height - image.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null || getWidth() == 0) {
            return;
        }
        fit();
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(image, 0, 0, null);
        // Dim what falls outside the frame, then outline the frame.
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, image.getWidth(), image.getHeight(), Path.Direction.CW);
        if (mode == CropMode.CIRCLE) {
            outside.addOval(frame, Path.Direction.CW);
        } else {
            outside.addRect(frame, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawPath(outside, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 / scale);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null || getWidth() == 0) {
            return false;
        }
        fit();
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                held = corner(x, y);
                if (held < 0 && frame.contains(x, y)) {
                    held = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (held == 0) {
                    float dx = Math.max(-frame.left, Math.min(x - lastX, image.getWidth() - frame.right));
                    float dy = Math.max(-frame.top, Math.min(y - lastY, image.getHeight() - frame.bottom));
                    frame.offset(dx, dy);
                } else if (held > 0) {
                    resize(x, y);
                }
                invalidate();
                break;
            default:
                held = -1;
        }
        lastX = x;
        lastY = y;
        return held >= 0;
    }

    /** Which corner lies within a finger's reach (24 px on screen) of the point, or -1. */
    private int corner(float x, float y) {
        float reach = 24 * getResources().getDisplayMetrics().density / scale;
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
                return i + 1;
            }
        }
        return -1;
    }

    /** Moves the held corner to the point, the opposite corner staying put, within the image. */
    private void resize(float x, float y) {
        boolean right = held == 2 || held == 4;
        boolean bottom = held == 3 || held == 4;
        float fixedX = right ? frame.left : frame.right;
        float fixedY = bottom ? frame.top : frame.bottom;
        float roomW = right ? image.getWidth() - fixedX : fixedX;
        float roomH = bottom ? image.getHeight() - fixedY : fixedY;
        float w = Math.max(16, Math.min(right ? x - fixedX : fixedX - x, roomW));
        float h = Math.max(16, Math.min(bottom ? y - fixedY : fixedY - y, roomH));
        float r = ratio();
        if (r != 0) {
            // The axis pulled further decides the size, as far as the image leaves room.
            w = Math.abs(w - frame.width()) >= Math.abs(h * r - frame.width()) ? w : h * r;
            w = Math.min(w, Math.min(roomW, roomH * r));
            h = w / r;
        }
        frame.set(right ? fixedX : fixedX - w, bottom ? fixedY : fixedY - h, right ? fixedX + w : fixedX, bottom ? fixedY + h : fixedY);
    }
}
