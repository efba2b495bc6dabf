/*
 * The stickers list order is the drawing order, so the last sticker is topmost. dispatchDraw
 * paints the children, then the stickers, then, while controls are visible, the selected sticker's
 * rotated frame and its two handles. onInterceptTouchEvent claims a down on a sticker or handle so
 * that the child layers don't take it. onTouchEvent then drives the gesture through mode, starting
 * from the down position. Drawing and hit testing both place the handles with corner(), so they
 * always agree.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_CreateSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

import sticker.StickerDrawable;

/**
 * The sticker layer of the editor: the picture's layers are its children, and the stickers are
 * drawn over them. A sticker moves under the finger; the selected one shows a
 * delete handle at its top-left corner (a tap removes it) and a handle at its bottom-right corner
 * that scales and rotates it around its centre. setLocked(true) and setControlsVisible(false)
 * hide the handles (before a save capture); a tap on the layer then reaches its click listener.
 */
public class BO_Custom_StickerView extends FrameLayout {
    public interface StickerEventListener {
    }

    public StickerEventListener stickerEventListener;
    public final ArrayList<StickerDrawable> stickers = new ArrayList<>();
    public StickerDrawable selected;
    private boolean controlsVisible = true;
    /**
     * This is 14 dp in pixels, and a touch counts as a handle hit within 1.5 times it. Example: at
     * density 2.0 the radius is 28 px and the hit distance 42 px.
     */
    private final float handleRadius;
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * mode is 0 when idle, 1 while dragging the selected sticker, and 2 while scaling and rotating
     * it with the corner handle. It is reset on every down and after a gesture ends.
     */
    private int mode;
    private float lastX;
    private float lastY;
    /**
     * These are the start values for mode 2: the finger's distance and bearing from the sticker
     * centre, and the sticker's scale and angle at that moment.
     */
    private float startDistance;
    private float startTouchAngle;
    private float startScale;
    private float startAngle;

    public BO_Custom_StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 14 * context.getResources().getDisplayMetrics().density;
        deletePaint.setColor(Color.RED);
        scalePaint.setColor(Color.BLUE);
        framePaint.setColor(Color.GRAY);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
    }

    // true locks the stickers and hides the handles.
    public void setLocked(boolean locked) {
        setControlsVisible(!locked);
    }

    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        invalidate();
    }

    // position 1 places the sticker at the centre of the layer.
    public void addSticker(StickerDrawable sticker, int position) {
        // A sticker larger than half the layer's shorter side is shrunk to fit, and a smaller one
        // is never enlarged. Example: a 600x400 sticker in a 1080x1920 layer gets 540 / 600 = 0.9.
        // Before layout the layer's size is 0, so fit is 0 and the scale is left alone.
        float fit = Math.min(getWidth(), getHeight()) / 2.0f / Math.max(sticker.width, sticker.height);
        if (fit > 0 && fit < 1) {
            sticker.scale = fit;
        }
        if (position == 1) {
            sticker.centerX = getWidth() / 2.0f;
            sticker.centerY = getHeight() / 2.0f;
        }
        stickers.add(sticker);
        selected = sticker;
        invalidate();
    }

    /**
     * Maps a corner of the sticker's own frame (sx and sy each -1 or 1) to layer coordinates by
     * rotating the half-size offset by angle degrees around the centre. Example: centre (100,100),
     * half size 50x30, angle 90 and corner (1,1) give (70,150).
     */
    private float[] corner(StickerDrawable s, float sx, float sy) {
        double a = Math.toRadians(s.angle);
        float dx = sx * s.halfWidth(), dy = sy * s.halfHeight();
        return new float[]{(float) (s.centerX + dx * Math.cos(a) - dy * Math.sin(a)),
                (float) (s.centerY + dx * Math.sin(a) + dy * Math.cos(a))};
    }

    private boolean near(float[] p, float x, float y) {
        return Math.hypot(p[0] - x, p[1] - y) <= handleRadius * 1.5;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerDrawable s : stickers) {
            s.draw(canvas);
        }
        if (controlsVisible && selected != null) {
            canvas.save();
            // The frame is drawn on a canvas rotated about the sticker centre so it matches the
            // sticker's angle. The handles are drawn after restore, at the layer positions from
            // corner().
            canvas.rotate(selected.angle, selected.centerX, selected.centerY);
            canvas.drawRect(selected.centerX - selected.halfWidth(), selected.centerY - selected.halfHeight(),
                    selected.centerX + selected.halfWidth(), selected.centerY + selected.halfHeight(), framePaint);
            canvas.restore();
            float[] del = corner(selected, -1, -1);
            float[] scale = corner(selected, 1, 1);
            canvas.drawCircle(del[0], del[1], handleRadius, deletePaint);
            canvas.drawCircle(scale[0], scale[1], handleRadius, scalePaint);
        }
    }

    // A touch on a sticker or a handle is the layer's, ahead of the layers under it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a down can be claimed. Once it is claimed, the rest of that gesture comes straight
        // to onTouchEvent.
        if (!controlsVisible || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (selected != null && (near(corner(selected, -1, -1), x, y) || near(corner(selected, 1, 1), x, y))) {
            return true;
        }
        for (StickerDrawable s : stickers) {
            if (s.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!controlsVisible) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = 0;
                // The delete handle is checked before the scale handle and before the sticker
                // bodies, so a tap on it removes the selection even where another sticker
                // overlaps.
                if (selected != null && near(corner(selected, -1, -1), x, y)) {
                    stickers.remove(selected);
                    selected = null;
                    invalidate();
                    return true;
                }
                if (selected != null && near(corner(selected, 1, 1), x, y)) {
                    mode = 2;
                    startDistance = (float) Math.hypot(x - selected.centerX, y - selected.centerY);
                    startTouchAngle = (float) Math.toDegrees(Math.atan2(y - selected.centerY, x - selected.centerX));
                    startScale = selected.scale;
                    startAngle = selected.angle;
                    return true;
                }
                // The search runs from the top of the stack downward. The sticker it hits is moved
                // to the end of the list so it draws above the others.
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        selected = stickers.remove(i);
                        stickers.add(selected);
                        mode = 1;
                        lastX = x;
                        lastY = y;
                        invalidate();
                        return true;
                    }
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    selected.centerX += x - lastX;
                    selected.centerY += y - lastY;
                    lastX = x;
                    lastY = y;
                } else if (mode == 2 && startDistance > 0) {
                    // Scale follows the ratio of the finger's current distance from the centre to
                    // its start distance, and angle follows the change in its bearing. Example:
                    // start scale 1.0 at 100 px, with the finger now 150 px away, gives 1.5.
                    selected.scale = startScale * (float) Math.hypot(x - selected.centerX, y - selected.centerY) / startDistance;
                    selected.angle = startAngle + (float) Math.toDegrees(Math.atan2(y - selected.centerY, x - selected.centerX)) - startTouchAngle;
                } else {
                    return super.onTouchEvent(event);
                }
                invalidate();
                return true;
            default:
                // Up or cancel after a drag or handle gesture ends it and consumes the event. A
                // gesture that never started goes to the default handling.
                if (mode != 0) {
                    mode = 0;
                    return true;
                }
                return super.onTouchEvent(event);
        }
    }
}
