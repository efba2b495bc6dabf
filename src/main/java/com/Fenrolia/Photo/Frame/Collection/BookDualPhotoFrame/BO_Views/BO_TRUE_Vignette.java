/*
 * After the image is drawn, its on-screen bitmap rect is covered with a radial gradient. The
 * gradient is clear inside the inner stop and shades to the edge colour at the corners.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * A zoomable image with a radial vignette drawn over it. Intensity runs from -100 (white edges)
 * through 0 (none) to 100 (black edges); feather (0 to 1) is how far in from the edge the shade
 * fades; paint alpha (0 to 255) caps its strength.
 */
public class BO_TRUE_Vignette extends ImageViewTouch {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float paintAlpha = 255;
    private int intensity;
    private float feather = 0.5f;

    public BO_TRUE_Vignette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintAlpha(float alpha) {
        paintAlpha = alpha;
        invalidate();
    }

    public void setVignetteIntensity(int value) {
        intensity = value;
        invalidate();
    }

    public void setVignetteFeather(float value) {
        feather = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = getBitmapRect();
        if (rect == null || intensity == 0 || rect.width() <= 0) {
            return;
        }
        // Example: paintAlpha 255 with intensity -40 gives alpha 102 and a white edge. Intensity
        // 100 at the same paintAlpha gives opaque black.
        int alpha = (int) (paintAlpha * Math.abs(intensity) / 100);
        int edge = Color.argb(alpha, intensity > 0 ? 0 : 255, intensity > 0 ? 0 : 255, intensity > 0 ? 0 : 255);
        // The radius reaches the rect's corners, so the full edge colour lands only there. With
        // feather 0.5 the fade starts halfway out. inner is capped at 0.99 so the stops stay in
        // increasing order.
        float radius = (float) Math.hypot(rect.width(), rect.height()) / 2;
        float inner = Math.max(0.0f, Math.min(0.99f, 1 - feather));
        // Both inner stops use the edge colour with zero alpha, so the fade changes only opacity
        // and never hue.
        paint.setShader(new RadialGradient(rect.centerX(), rect.centerY(), radius,
                new int[]{edge & 0x00FFFFFF, edge & 0x00FFFFFF, edge}, new float[]{0, inner, 1}, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.clipRect(rect);
        canvas.drawPaint(paint);
        canvas.restore();
    }
}
