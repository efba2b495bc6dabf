/*
 * Draws a dashed 3 px outline of the left/top/right/bottom rectangle in colorPrimaryDark, rotated
 * about its centre by angle radians. Nothing is drawn while BO_PhotoSortrView.hideBorders is set
 * or the rectangle has zero width.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

public class BO_BorderView extends View {

    /**
     * The defaults give a 50x50 square centred at (75, 75).
     */
    public int left = 50;
    public int top = 50;
    public int right = 100;
    public int bottom = 100;
    public float angle = 50;

    public Paint paint;

    public BO_BorderView(Context context) {
        super(context);
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
    }

    // Clears the rectangle to a point, so an empty slot draws nothing.
    public final void reset() {
        left = top = right = bottom = 0;
        angle = 0;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (BO_PhotoSortrView.hideBorders || right == left) {
            return;
        }
        // The sum is halved in int arithmetic before becoming float, so left 50 and right 101 give
        // 75, not 75.5.
        float centerX = (right + left) / 2;
        float centerY = (bottom + top) / 2;
        // rotate around the rectangle's center; angle is given in radians
        canvas.translate(centerX, centerY);
        // For example, an angle of 1.5708 turns the canvas by about 90 degrees.
        canvas.rotate(angle * 180 / 3.141593F);
        canvas.translate(-centerX, -centerY);
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        // The dash pattern repeats 10 px on, 5 off, 5 on, 5 off.
        paint.setPathEffect(new DashPathEffect(new float[]{10.0f, 5.0f, 5.0f, 5.0f}, 0.0f));
        canvas.drawRect((float) this.left, (float) this.top, (float) this.right, (float) this.bottom, this.paint);
    }
}
