/*
 * Stamps decoration bitmaps at the points a user touches. onTouch turns a drag's move events, or a
 * tap's down/up pair, into TouchPoint entries in points. It appends a point only when both its x
 * and y differ from the last stored one, then asks for a redraw. onDraw walks points in order and
 * draws, at each one, one of the four bitmaps held statically by BO_Activty_EditImage. It rotates
 * through them with the static drawState, which every touch resets to 0 before the redraw.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;

import java.util.ArrayList;
import java.util.Iterator;

import points.TouchPoint;

public class BO_DrawView extends View implements View.OnTouchListener {
    /**
     * Static, so every instance shares it; it picks which bitmap the next point gets and carries
     * over from one point to the next within a draw pass.
     */
    public static int drawState = 0;
    public TouchPoint currentPoint;
    public ArrayList points = new ArrayList();
    public Paint paint = new Paint();
    /**
     * Set on ACTION_DOWN and cleared by any move, so ACTION_UP records a point only for a tap with
     * no movement between down and up.
     */
    public boolean tapPending = true;


    public interface DrawCallBack {
        void onCallBack();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Iterator it = this.points.iterator();
        while (it.hasNext()) {
            TouchPoint point = (TouchPoint) it.next();
            // cycle through the four decoration bitmaps
            int i = drawState;
            if (i == 0) {
                drawState = 1;
                canvas.drawBitmap(BO_Activty_EditImage.decorBitmap1, point.x, point.y, null);
                TouchPoint.update();
            } else if (i == 1) {
                drawState = 2;
                TouchPoint.update();
                canvas.drawBitmap(BO_Activty_EditImage.decorBitmap2, point.x, point.y, null);
            } else if (i == 2) {
                drawState = 3;
                TouchPoint.update();
                canvas.drawBitmap(BO_Activty_EditImage.decorBitmap3, point.x, point.y, null);
            } else if (i != 3) {
                System.gc();
            } else {
                drawState = 0;
                TouchPoint.update();
                canvas.drawBitmap(BO_Activty_EditImage.decorBitmap4, point.x, point.y, null);
            }
            Log.d("DrawView", "pointcount: " + this.points.size());
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        drawState = 0;
        // Action codes 2, 0 and 1 are MotionEvent's ACTION_MOVE, ACTION_DOWN and ACTION_UP; any
        // other action returns false before a point can be stored.
        if (motionEvent.getAction() == 2) {
            this.tapPending = false;
            drawState = 0;
            Log.d("DrawView", "onTouch222: " + motionEvent.getX() + "" + motionEvent.getY());
            this.currentPoint = new TouchPoint(motionEvent.getX(), motionEvent.getY());
            refresh();
        } else if (motionEvent.getAction() == 0) {
            Log.d("DrawView", "onTouch111: " + motionEvent.getX() + "" + motionEvent.getY());
            this.tapPending = true;
        } else if (motionEvent.getAction() != 1) {
            System.gc();
            return false;
        } else if (this.tapPending) {
            Log.d("DrawView", "onTouch: " + motionEvent.getX() + "" + motionEvent.getY());
            drawState = 0;
            this.currentPoint = new TouchPoint(motionEvent.getX(), motionEvent.getY());
            refresh();
            this.tapPending = false;
        }
        System.gc();
        if (this.currentPoint != null) {
            if (this.points.size() > 0) {
                // Both coordinates must change: after (10, 20), a point at (15, 20) is dropped
                // because its y matches.
                if (((TouchPoint) this.points.get(this.points.size() - 1)).x != this.currentPoint.x && ((TouchPoint) this.points.get(this.points.size() - 1)).y != this.currentPoint.y) {
                    this.points.add(this.currentPoint);
                    refresh();
                }
            } else {
                this.points.add(this.currentPoint);
                refresh();
            }
            Log.d("DrawView", "point: " + this.currentPoint.toString());
        }
        return true;
    }

    public final void refresh() {
        invalidate();
        System.gc();
    }

    public BO_DrawView(Context context) {
        super(context);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setOnTouchListener(this);
        this.paint.setAntiAlias(true);
    }

    /**
     * Any string other than exactly "true" detaches the listener, so touches stop adding points; a
     * null argument throws NullPointerException.
     */
    public void setIs_touch(String str) {
        if (str.equals("true")) {
            setOnTouchListener(this);
        } else {
            setOnTouchListener(null);
        }
    }

    public void setCallBack(DrawCallBack drawCallBack) {
    }
}
