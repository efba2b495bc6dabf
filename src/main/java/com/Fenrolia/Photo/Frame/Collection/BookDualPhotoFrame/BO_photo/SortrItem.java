/*
 * The bounds are the scaled size centred on the centre point, before rotation. draw rotates the
 * canvas about the centre, converting the radian angle to the degrees Canvas expects, and then
 * draws the drawable in those bounds.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/**
 * One photo in BO_PhotoSortrView: its drawable, centre, scale and angle (radians).
 */
public class SortrItem {
    public Drawable drawable;
    public int width;
    public int height;
    public float centerX;
    public float centerY;
    public float scale = 1.0f;
    public float angle;

    public SortrItem(Drawable drawable) {
        this.drawable = drawable;
    }

    // Centres the photo on (x, y), sized so its longer side is half the display's shorter side.
    public void load(Context context, float x, float y) {
        // Sizes are at least 1, so the scale divisions never divide by zero.
        width = Math.max(1, drawable.getIntrinsicWidth());
        height = Math.max(1, drawable.getIntrinsicHeight());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: a 1000x500 photo on a 1080x1920 display gets scale 540 / 1000 = 0.54.
        scale = Math.min(metrics.widthPixels, metrics.heightPixels) / 2.0f / Math.max(width, height);
        centerX = x;
        centerY = y;
    }

    public float left() {
        return centerX - width * scale / 2;
    }

    public float top() {
        return centerY - height * scale / 2;
    }

    public float right() {
        return centerX + width * scale / 2;
    }

    public float bottom() {
        return centerY + height * scale / 2;
    }

    // Hit test in the photo's own rotated frame.
    public boolean contains(float x, float y) {
        // The point is rotated by -angle around the centre, which undoes the photo's rotation, and
        // then compared with the half sizes.
        double cos = Math.cos(-angle), sin = Math.sin(-angle);
        float dx = x - centerX, dy = y - centerY;
        double rx = dx * cos - dy * sin, ry = dx * sin + dy * cos;
        return Math.abs(rx) <= width * scale / 2 && Math.abs(ry) <= height * scale / 2;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate((float) Math.toDegrees(angle), centerX, centerY);
        drawable.setBounds((int) left(), (int) top(), (int) right(), (int) bottom());
        drawable.draw(canvas);
        canvas.restore();
    }
}
