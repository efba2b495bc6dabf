package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * One sticker of BO_Custom_StickerView: its drawable, centre, scale and angle (degrees).
 */
public class StickerDrawable {
    public Drawable drawable;
    public int width;
    public int height;
    public float centerX;
    public float centerY;
    public float scale = 1.0f;
    public float angle;

    public StickerDrawable(Drawable drawable) {
        this.drawable = drawable;
        width = Math.max(1, drawable.getIntrinsicWidth());
        height = Math.max(1, drawable.getIntrinsicHeight());
    }

    public float halfWidth() {
        return width * scale / 2;
    }

    public float halfHeight() {
        return height * scale / 2;
    }

    // Maps a view point into the sticker's unrotated frame, relative to its centre.
    public float[] toLocal(float x, float y) {
        double a = Math.toRadians(-angle);
        float dx = x - centerX, dy = y - centerY;
        return new float[]{(float) (dx * Math.cos(a) - dy * Math.sin(a)), (float) (dx * Math.sin(a) + dy * Math.cos(a))};
    }

    public boolean contains(float x, float y) {
        float[] p = toLocal(x, y);
        return Math.abs(p[0]) <= halfWidth() && Math.abs(p[1]) <= halfHeight();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(angle, centerX, centerY);
        drawable.setBounds((int) (centerX - halfWidth()), (int) (centerY - halfHeight()),
                (int) (centerX + halfWidth()), (int) (centerY + halfHeight()));
        drawable.draw(canvas);
        canvas.restore();
    }
}
