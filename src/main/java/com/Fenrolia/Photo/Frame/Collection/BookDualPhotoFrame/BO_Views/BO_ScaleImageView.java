/*
 * Shows a bitmap in a custom View that the user can zoom and pan, erase by hand with brush
 * strokes, or erase by colour range with one tap. Three static flags on BO_Activity_EraseImage
 * pick the mode, and onTouchEvent checks them in the order zoomMode, autoEraseMode, eraseMode.
 * Each touch is mapped from screen to image coordinates through the inverse of imageMatrix, and
 * the brush point sits offsetDistance above the finger. After a zoom or pan gesture,
 * checkImageBounds and two Runnables posted on a Handler ease the image back into place. Hand
 * strokes are kept as Path and Paint pairs that onDraw paints with a CLEAR transfer mode. Colour
 * erasing replaces sourceBitmap and writes each step as a numbered PNG in a Temp folder, which
 * getUndoImage and getRedoImage read back by historyIndex.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_EraseImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * All state lives in public fields shared by the touch handler, the Runnables and onDraw; after
 * each change to imageMatrix the code reads it back into scale, offsetX and offsetY so they match
 * it.
 */
@SuppressLint({"WrongConstant"})
public class BO_ScaleImageView extends View implements View.OnTouchListener {
    // Paint for the four short red lines of the auto-erase crosshair; onTouchEvent and
    // showCrosshair replace it with a new red Paint of width 3 instead of only recolouring it.
    public Paint crosshairPaint;
    // Fill paint for the small dot drawn at the touch point.
    public Paint cursorPaint;
    // Paint for the brush circle; it is set transparent to hide the circle in auto-erase and zoom
    // modes.
    public Paint brushPaint;
    public int viewHeight;
    public int viewWidth;
    // Last x scale read from imageMatrix; the pinch code compares it with minScale and maxScale.
    public float scale;
    // Translation of imageMatrix, refreshed after every drag, pinch and animation step.
    public float offsetX;
    public float offsetY;
    // Output of getErasedBitmap.
    public Bitmap resultBitmap;
    // Translation that mUpdateImagePositionTask moves toward; checkImageBounds sets it together
    // with targetY.
    public float targetX;
    // Current distance between the first two fingers during a pinch.
    public float pinchDistance;
    public float targetY;
    // Scale that mUpdateImageScale moves toward; a double tap or animateScaleReset sets it.
    public float targetScale;
    // Screen point held fixed while the scale animation runs; set by the last double tap.
    public float pivotX;
    public float pivotY;
    // Scale factor applied in one animation frame; 1.0 means the last step overshot or no step
    // remains.
    public float scaleStep;
    // Finger spacing when the second pointer went down; pinchDistance / startSpacing gives the
    // pinch factor.
    public float startSpacing = 1.0f;
    // Screen midpoint of the two fingers, used as the pivot for pinch scaling.
    public PointF midPoint = new PointF();
    // Lower zoom bound; setImageBitmap and onSizeChanged replace it with the fit-to-view scale, so
    // the user cannot zoom out past that fit.
    public float minScale = 0.4f;
    public float maxScale = 8.0f;
    public float resetScale = 1.0f;
    public float pointX = 100.0f;
    public float pointY = 50.0f;
    // Finger position in image coordinates; the Bitmap constructor starts it at the centre of the
    // bitmap.
    public float touchX = 100.0f;
    public float touchY = 250.0f;
    // Per-channel colour tolerance for auto erase; with 20 and a tapped red value of 200, reds
    // from 180 to 220 match.
    public int threshold = 20;
    // Number of the current history PNG; it starts at 1, so the first colour erase also saves the
    // untouched image as cut_out_temp_1.png.
    public int historyIndex = 1;
    public int lastEditIndex = 0;
    // Radius of the touch-point dot: 10 divided by zoomLevel, so its size on screen stays about
    // the same at any zoom.
    public float cursorRadius = 10;
    // Brush size at zoom 1; updateCursor derives brushSize from it, e.g. 30 at zoom 2 gives 15
    // image units, which is still about 30 pixels on screen.
    public int baseBrushSize = 30;
    // The current scale, or 1 while scale is still 0, so the divisions in updateCursor and
    // drawBrushCursor never divide by zero.
    public float zoomLevel = 1;
    // True while the image is zoomed away from resetScale.
    public boolean isScaled;
    public int brushSize = 30;
    public ArrayList<Paint> paintList = new ArrayList<>();
    // Copy of pathPaint for each finished stroke, kept at the same index as its Path in
    // savedPaths; onDraw loops over this list's size, so both lists must grow together.
    public ArrayList<Paint> strokePaints = new ArrayList<>();
    // Distance from the touch point up to the brush point, in image units before drawBrushCursor
    // divides it by the zoom.
    public int offsetDistance = 100;
    // Reused buffer for reading imageMatrix at the top of onTouchEvent.
    public float[] matrixValues = new float[9];
    // Image given through setImageBitmap; it is used for fitting and bounds checks, while onDraw
    // paints sourceBitmap.
    public Bitmap imageBitmap = null;
    // Maps image coordinates to view coordinates; onDraw paints the bitmap, strokes and cursors
    // through it.
    public Matrix imageMatrix = new Matrix();
    // Snapshot of imageMatrix at the start of a drag or pinch; each move restores it and applies
    // the total change since the start, so small steps do not add up into drift.
    public Matrix savedMatrix = new Matrix();
    public PointF startPoint = new PointF();
    // Created with no Looper argument, so it runs the animation Runnables on the thread that built
    // the view.
    public Handler handler = new Handler();

    /** Eases the image toward the target offset until it is within 5 pixels. */
    public Runnable mUpdateImagePositionTask
            = new Runnable() {
        public void run() {

            // Each frame moves 30% of the remaining distance; a 100 px gap closes by 30, then 21,
            // then about 15, and so on until both axes are under 5 px.
            if (Math.abs(targetX - offsetX) >= 5.0F || Math.abs(targetY - offsetY) >= 5.0F) {
                isAnimating = true;
                // Reads the matrix again, because the offset fields can be older than the matrix.
                float[] matrixValues = new float[9];
                imageMatrix.getValues(matrixValues);
                scale = matrixValues[Matrix.MSCALE_X];
                offsetX = matrixValues[Matrix.MTRANS_X];
                offsetY = matrixValues[Matrix.MTRANS_Y];
                float deltaX = (targetX - offsetX) * 0.3f;
                float deltaY = (targetY - offsetY) * 0.3f;
                imageMatrix.postTranslate(deltaX, deltaY);
                // Runs the next step after 25 ms.
                handler.postDelayed(this, 25);
            }
            else
            {
                isAnimating = false;
                handler.removeCallbacks(mUpdateImagePositionTask);
                float[] matrixValues = new float[9];
                imageMatrix.getValues(matrixValues);
                scale = matrixValues[Matrix.MSCALE_X];
                offsetX = matrixValues[Matrix.MTRANS_X];
                offsetY = matrixValues[Matrix.MTRANS_Y];

                // Final step: translates by the exact remainder so the image stops on the target
                // and not 1 to 4 px short.
                float deltaX = targetX - offsetX;
                float deltaY = targetY - offsetY;
                imageMatrix.postTranslate(deltaX, deltaY);

            }

            // Requests a redraw for both the moving step and the final step.
            invalidate();

            System.out.println("Entered mUpdateImagePositionTask");
        }
    };

    /** Steps the scale toward targetScale around the pivot point. */
    public Runnable mUpdateImageScale =
            new Runnable() {
                public void run() {
                    // Ratio of the target scale to the current one; e.g. target 8 at scale 2 gives
                    // 4.
                    float currentScaleDiff = targetScale / scale;

                    // The animation ends once the ratio is within 5% of 1.
                    if (Math.abs(1.0f - currentScaleDiff) > 0.05 )
                    {

                        isAnimating = true;
                        if (targetScale > scale)
                        {

                            // Zooming in moves 20% of the remaining ratio each frame; ratio 4
                            // gives a step of 1.6, taking scale 2 to 3.2.
                            scaleStep = 1.0f + (currentScaleDiff - 1.0f) * 0.2f;
                            scale *= scaleStep;
                            // If the step overshot, it is undone and scaleStep becomes 1.0, which
                            // sends the code to the final exact step.
                            if (scale > targetScale) {
                                scale /= scaleStep;
                                scaleStep = 1.0f;
                            }
                        }
                        else {
                            // Zooming out moves half of the remaining ratio; target 1 at scale 2
                            // gives ratio 0.5 and a step of 0.75.
                            scaleStep = 1.0f - (1.0f - currentScaleDiff) * 0.5f;
                            scale *= scaleStep;

                            if (scale < targetScale) {
                                scale /= scaleStep;
                                scaleStep = 1.0f;
                            }
                        }


                        if (scaleStep != 1.0f)
                        {
                            // Applies this frame's step around the pivot and schedules the next
                            // one after 15 ms.
                            imageMatrix.postScale(scaleStep, scaleStep, pivotX, pivotY);
                            handler.postDelayed(this, 15);
                            invalidate();
                            System.out.println("Entered mUpdateImageScale");
                            return;
                        }
                        else {
                            isAnimating = false;

                            scaleStep = 1.0f;

                            // Applies the exact remaining factor so the matrix ends at
                            // targetScale.
                            imageMatrix.postScale(targetScale/scale, targetScale/scale, pivotX, pivotY);


                        }

                    } else
                    {
                        isAnimating = false;
                        scaleStep = 1.0f;
                        imageMatrix.postScale(targetScale/scale, targetScale/scale, pivotX, pivotY);
                    }


                    // Once the animation ends, scale is fixed to the target and checkImageBounds
                    // moves the image back inside the view.
                    scale = targetScale;
                    handler.removeCallbacks(mUpdateImageScale);
                    invalidate();
                    checkImageBounds();
                    System.out.println("Entered mUpdateImageScale");
                }
            };

    // Finished erase strokes, stored in image coordinates.
    public ArrayList<Path> savedPaths = new ArrayList<>();
    public boolean touchActive = false;
    // 0 for no gesture, 1 for a one-finger drag, 2 for a two-finger pinch.
    public int touchMode = 0;
    public ArrayList<Path> paths = new ArrayList<>();
    // True while an animation Runnable is running; touches in zoom mode are ignored during that
    // time.
    public boolean isAnimating = false;
    // Image that onDraw paints and auto erase samples; each colour erase replaces it with a new
    // bitmap.
    public Bitmap sourceBitmap;
    public int sourceWidth;
    public float brushX;
    public float brushY;
    // Offscreen canvas for cursor drawing; onDraw paints to the view's own canvas and does not
    // copy anything from this one.
    public Canvas drawCanvas;
    // Stroke being drawn right now, in image coordinates.
    public Path currentPath;
    // Transparent stroke paint with the CLEAR transfer mode; a path drawn with it wipes the pixels
    // painted under it in the view's layer.
    public Paint pathPaint;
    public Paint imagePaint;
    // Used only in zoom mode, where it handles double taps.
    public GestureDetector gestureDetector;

    public BO_ScaleImageView(Context context, Bitmap bitmap) {
        super(context);
        setFocusable(true);

        setFocusableInTouchMode(true);

        setOnTouchListener(this);
        // A transparent background lets the pixels wiped by strokes show whatever lies behind the
        // view.
        setBackgroundColor(0x00000000);

        this.sourceBitmap=bitmap;
        sourceWidth = bitmap.getWidth();
        int sourceHeight = sourceBitmap.getHeight();

        // The touch point starts at the bitmap centre, with the brush offsetDistance above it.
        touchX = sourceWidth/2;
        touchY = sourceHeight/2;

        brushX   = touchX;
        brushY   = touchY -offsetDistance;

        DisplayMetrics metrics =context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height =  metrics.heightPixels;

        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Scratch canvas on a bitmap the size of the screen.
        drawCanvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444));
        drawCanvas.drawColor(Color.TRANSPARENT,PorterDuff.Mode.CLEAR);

        // imagePaint is still null here, which drawBitmap accepts.
        drawCanvas.drawBitmap(sourceBitmap, imageMatrix, imagePaint);


        currentPath = new Path();

        pathPaint = new Paint();
        pathPaint.setColor(Color.TRANSPARENT);
        pathPaint.setAntiAlias(true);

        pathPaint.setStrokeWidth(brushSize);
        pathPaint.setAlpha(0);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% :-- "+sourceBitmap);
        setFocusable(true);

        setFocusableInTouchMode(true);

        float density = context.getResources().getDisplayMetrics().density;

        imagePaint = new Paint();

        // setUpDrawing builds all the paints again, replacing the pathPaint set up above.
        setUpDrawing();

        gestureDetector = new GestureDetector(context, new GestureHandler());
        this.setDrawingCacheEnabled(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {

        // Inverts the matrix to get image coordinates: (screen - translation) / scale; at scale 2
        // and x translation 100, a touch at x 300 maps to 100.
        imageMatrix.getValues(matrixValues);
        // MSCALE_Y serves both axes because every scale applied to imageMatrix uses the same
        // factor for x and y.
        touchX = (1 / matrixValues[Matrix.MSCALE_Y]) * (event.getX()) - (matrixValues[Matrix.MTRANS_X] / matrixValues[Matrix.MSCALE_Y]);
        touchY = (1 / matrixValues[Matrix.MSCALE_Y]) * (event.getY()) - (matrixValues[Matrix.MTRANS_Y] / matrixValues[Matrix.MSCALE_Y]);

        if (scale == 0)
        {
            zoomLevel = 1.0f;
        }
        else
        {
            zoomLevel = scale;
        }
        isScaled = scale != 0 && scale != resetScale;


        // The brush point is placed offsetDistance above the finger; drawBrushCursor then corrects
        // that distance for the current zoom.
        brushX = touchX;
        brushY = touchY - offsetDistance;
        System.out.println("touchX" + brushX + "" + "touchY" + brushY);


        // Redraws the cursor on the scratch canvas at the sizes for the current zoom, before the
        // mode branches run.
        updateCursor();
        drawBrushCursor();


        // The first flag that is true picks the mode; the later branches run only when the earlier
        // flags are false.
        if (BO_Activity_EraseImage.zoomMode == true)
        {

            // A double tap is consumed here; the detector has already started the scale animation.
            if (gestureDetector.onTouchEvent(event))
            {
                return true;
            }

            // Touches are dropped during an animation so a drag does not fight the Runnable over
            // the matrix.
            if (isAnimating)
            {
                return true;
            }

            touchActive = true;

            float[] matrixValues = new float[9];


            switch (event.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    if (!isAnimating)
                    {
                        savedMatrix.set(imageMatrix);
                        startPoint.set(event.getX(), event.getY());
                        touchMode = 1;
                    }
                    break;

                // A second finger starts a pinch only when the fingers are more than 10 px apart,
                // which keeps startSpacing away from tiny values that would make the pinch ratio
                // jump.
                case MotionEvent.ACTION_POINTER_DOWN:
                    startSpacing = spacing(event);
                    if (startSpacing > 10f)
                    {
                        savedMatrix.set(imageMatrix);
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        touchMode = 2;
                    }
                    break;

                // Lifting any finger ends the gesture, syncs the fields with the matrix and starts
                // the move back inside the view.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:

                    touchMode = 0;


                    imageMatrix.getValues(matrixValues);


                    offsetX = matrixValues[Matrix.MTRANS_X];
                    offsetY = matrixValues[Matrix.MTRANS_Y];
                    scale = matrixValues[Matrix.MSCALE_X];


                    if (!isAnimating)
                        checkImageBounds();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if ((touchMode == 1) && (!isAnimating)) {

                        // The drag always starts again from the snapshot and applies the full
                        // movement since the finger went down.
                        imageMatrix.set(savedMatrix);
                        imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);

                        imageMatrix.getValues(matrixValues);


                        offsetX = matrixValues[Matrix.MTRANS_X];
                        offsetY = matrixValues[Matrix.MTRANS_Y];
                        scale = matrixValues[Matrix.MSCALE_X];
                        System.out.println(" curX :---- " + offsetX + " curY :---- " + offsetY);
                        System.out.println("Entered DRAG");
                    } else if ((touchMode == 2) && (!isAnimating)) {

                        pinchDistance = spacing(event);
                        if (pinchDistance > 10f)
                        {
                            imageMatrix.set(savedMatrix);
                            // Pinch factor relative to the start; spacing that grows from 200 to
                            // 300 px gives 1.5, so a saved scale of 2 becomes 3 if that is within
                            // bounds.
                            float newScale = pinchDistance / startSpacing;
                            imageMatrix.getValues(matrixValues);
                            scale = matrixValues[Matrix.MSCALE_X];
                            System.out.println(" @@@@@@@@@ " + scale);


                            // postScale(minScale / scale) sets the final scale to exactly
                            // minScale; the max branch does the same with maxScale.
                            if ((scale * newScale) <= minScale)
                            {
                                System.out.println("##### min" + (scale * newScale) + "min" + minScale);

                                imageMatrix.postScale(minScale/scale, minScale/scale, midPoint.x, midPoint.y);
                            }

                            else if ((scale * newScale) >= maxScale)
                            {

                                System.out.println("##### max" + (scale * newScale) + "max" + maxScale);
                                imageMatrix.postScale(maxScale/scale, maxScale/scale, midPoint.x, midPoint.y);


                            }

                            else {
                                System.out.println("##### scale" + newScale);
                                imageMatrix.postScale(newScale, newScale, midPoint.x, midPoint.y);
                                System.out.println();
                            }
                            // Reads back the translation, which scaling around the midpoint also
                            // changed.
                            imageMatrix.getValues(matrixValues);
                            offsetX= matrixValues[Matrix.MTRANS_X];
                            offsetY= matrixValues[Matrix.MTRANS_Y];
                            scale = matrixValues[Matrix.MSCALE_X];
                        }
                    }

                    break;
            }

            invalidate();
        }
        else if(BO_Activity_EraseImage.autoEraseMode == true)
        {


            // Auto erase hides the brush circle and shows a red crosshair at the brush point
            // instead.
            brushPaint.setColor(Color.TRANSPARENT);
            cursorPaint.setColor(Color.RED);

            drawCanvas.drawLine(brushX -brushSize/2,brushY,brushX -2,brushY,crosshairPaint);
            drawCanvas.drawLine(brushX +2,brushY,brushX + brushSize/2,brushY,crosshairPaint);
            drawCanvas.drawLine(brushX,brushY - brushSize/2,brushX,brushY -2,crosshairPaint);
            drawCanvas.drawLine(brushX,brushY + 2,brushX,brushY +brushSize/2,crosshairPaint);
            crosshairPaint.setColor(Color.RED);


            // Pressing and moving only move the crosshair; the erase runs when the finger is
            // lifted.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
            {

                cursorPaint.setColor(Color.RED);
                crosshairPaint = new Paint();
                crosshairPaint.setColor(Color.RED);
                crosshairPaint.setStrokeWidth(3);
                drawCanvas.drawLine(brushX - brushSize/2,brushY,brushX -2,brushY,crosshairPaint);
                drawCanvas.drawLine(brushX +2,brushY,brushX + brushSize/2,brushY,crosshairPaint);
                drawCanvas.drawLine(brushX,brushY - brushSize/2,brushX,brushY -2,crosshairPaint);
                drawCanvas.drawLine(brushX,brushY + 2,brushX,brushY +brushSize/2,crosshairPaint);

                invalidate();

            }


            else if (event.getAction() == MotionEvent.ACTION_UP)
            {

                int r, g, b;
                if (brushY > sourceBitmap.getHeight())
                {
                    System.out.println("     ");
                }
                try
                {
                    // Image coordinates match bitmap pixels, so the brush point is sampled
                    // straight from sourceBitmap; getPixel throws IllegalArgumentException outside
                    // the bitmap, and the empty catch turns such taps into no-ops.
                    int pixel = sourceBitmap.getPixel((int)brushX, (int) brushY);
                    r = Color.red(pixel);
                    g = Color.green(pixel);
                    b = Color.blue(pixel);
                    System.out.println("### r g b " + r + " " + g + " " + b);
                    // The ranges can go below 0 or above 255, which only widens the match; e.g. r
                    // = 10 with threshold 20 matches reds 0 to 30.
                    int rmin = r - threshold;
                    int rmax = r + threshold;
                    int gmin = g - threshold;
                    int gmax = g + threshold;
                    int bmin = b - threshold;
                    int bmax = b + threshold;

                    // pure black pixels are never erased
                    if (r != 0 || g != 0 || b != 0)
                    {
                        sourceBitmap = eraseColorRange(sourceBitmap, rmin, rmax, gmin, gmax, bmin, bmax);
                    }

                    // onDraw shows the replaced sourceBitmap on the next frame.
                    drawCanvas.drawBitmap(sourceBitmap, 0, 0, pathPaint);
                    invalidate();
                }
                catch (Exception e)
                {
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }


            }

        }

        else if(BO_Activity_EraseImage.eraseMode == true)
        {

            cursorPaint.setColor(Color.RED);
            brushPaint.setColor(Color.BLUE);

            crosshairPaint.setColor(Color.TRANSPARENT);

            // Draws the touch dot and brush circle on the scratch canvas.
            drawCanvas.drawCircle(touchX,touchY,cursorRadius,cursorPaint);
            drawCanvas.drawCircle(brushX,brushY,brushSize/2,brushPaint);


            invalidate();

            int action = event.getAction();
            switch (action)
            {
                case MotionEvent.ACTION_DOWN:
                {
                    // Strokes are recorded in image coordinates, so they stay attached to the
                    // image when it is zoomed, because onDraw applies imageMatrix before drawing
                    // them.
                    currentPath.moveTo(brushX, brushY);


                    break;
                }

                case MotionEvent.ACTION_UP:
                {
                    // Copies pathPaint so the stored stroke keeps the width it had when the finger
                    // lifted, even after zoom changes brushSize.
                    Paint paintobj = new Paint();
                    paintobj.set(pathPaint);
                    strokePaints.add(paintobj);

                    // Hands the finished path to savedPaths and starts a new empty one.
                    savedPaths.add(currentPath);

                    currentPath =new Path();
                    savedPaths.size();

                    currentPath.reset();
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                {

                    currentPath.lineTo(brushX, brushY);

                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN:
                {
                    System.out.println("bleh");
                    break;
                }
                default:
                {
                    // Other actions, such as a cancel or a second finger lifting, return false and
                    // skip the final invalidate.
                    return false;
                }
            }
        }
        invalidate();
        return true;
    }

    public BO_ScaleImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        float density = context.getResources().getDisplayMetrics().density;

        imagePaint = new Paint();

        // setUpDrawing clears drawCanvas, so it needs one; this has no image of its own yet.
        drawCanvas = new Canvas();
        // Builds the same paints as the Bitmap constructor; this view has no sourceBitmap, so
        // onDraw draws nothing.
        setUpDrawing();

        gestureDetector = new GestureDetector(context, new GestureHandler());
        setUpDrawing();
        this.setDrawingCacheEnabled(true);
    }


    // Distance in pixels between the first two pointers, e.g. 5 for offsets of 3 and 4; the event
    // must hold at least two pointers.
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        System.out.println("spacing x :---- " + x + "  spacing y :---- " + y);
        return (float) Math.sqrt(x * x + y * y);
    }

    // Animates the scale back to resetScale around the last double-tap pivot, or around (0, 0) if
    // there has been no double tap.
    public final void animateScaleReset() {

        scaleStep = 1.0f;
        targetScale = resetScale;

        handler.removeCallbacks(mUpdateImageScale);
        handler.post(mUpdateImageScale);
    }

    // Clears the scratch canvas and divides the brush offset by the zoom, so the distance on
    // screen stays about offsetDistance pixels; 100 at zoom 2 puts the brush 50 image units above
    // the touch.
    public final void drawBrushCursor() {

        drawCanvas.drawColor(0x00000000,PorterDuff.Mode.CLEAR);

        float radius = offsetDistance;

        int p = (int)(radius / zoomLevel);

        brushY = touchY - p;

        drawCanvas.drawCircle(brushX,brushY,radius,brushPaint);


    }

    /** Clamps the zoom to minScale and animates the image back inside the view. */
    public final void checkImageBounds() {
        // Does nothing until setImageBitmap has supplied imageBitmap.
        if (imageBitmap != null) {


            float[] matrixValues = new float[9];
            imageMatrix.getValues(matrixValues);
            scale = matrixValues[Matrix.MSCALE_X];


            // Scales up around the view centre when the zoom has fallen below the floor.
            if (scale < minScale) {
                float scaleCorrect = minScale / scale;
                imageMatrix.postScale(scaleCorrect, scaleCorrect, viewWidth / 2, viewHeight / 2);
                invalidate();

            }


            imageMatrix.getValues(matrixValues);
            scale = matrixValues[Matrix.MSCALE_X];
            offsetX = matrixValues[Matrix.MTRANS_X];
            offsetY = matrixValues[Matrix.MTRANS_Y];


            // Compares the on-screen size of the image with the view size on each axis.
            int scaledWidth = (int) (imageBitmap.getWidth() * scale);
            int scaledHeight = (int) (imageBitmap.getHeight() * scale);
            int xDiff = viewWidth - scaledWidth;
            int yDiff = viewHeight - scaledHeight;


            boolean fitX = false, fitY = false;


            // An image narrower than the view is centred, e.g. xDiff 280 gives targetX 140; a
            // wider one is clamped so no gap appears at the left (offset above 0) or at the right
            // (offset below xDiff).
            if (xDiff >= 0) {
                targetX = xDiff / 2;
                fitX = true;
            } else if (offsetX > 0) {
                targetX = 0;
                fitX = true;
            } else if (offsetX < xDiff) {
                targetX = xDiff;
                fitX = true;
            }

            if (yDiff >= 0) {
                targetY = yDiff / 2;
                fitY = true;
            } else if (offsetY > 0) {
                targetY = 0;
                fitY = true;
            } else if (offsetY < yDiff) {
                targetY = yDiff;
                fitY = true;
            }
            // An axis that is already in bounds keeps its current offset, so only the other axis
            // moves.
            if (fitX || fitY) {
                if (!fitY)
                    targetY = offsetY;
                if (!fitX)
                    targetX = offsetX;

                // isAnimating is set before the 100 ms delay, so touches are dropped during the
                // wait as well.
                isAnimating = true;

                handler.removeCallbacks(mUpdateImagePositionTask);
                handler.postDelayed(mUpdateImagePositionTask, 100);
            }
            System.out.println("Entered checkImageConstraints");
        }
    }

    /** Makes every pixel within the given RGB ranges transparent and saves the result as a history step. */
    public final Bitmap eraseColorRange(Bitmap bmp, int redMin, int redMax, int greenMin, int greenMax, int blueMin, int blueMax) {
        // A null bitmap returns null at once, and no history file is written.
        if (bmp == null)
        {
            return null;
        }

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];


        // Reads every pixel into row-major ARGB ints, so memory use grows with width times height.
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap bitmap;

        // Before the first erase, saves an unchanged copy under index 1 so that undo can get back
        // to it.
        if (historyIndex==1) {

            bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            saveTempImage(bitmap);
        }

        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                int index = y * width + x;
                if (Color.red(pixels[index]) >= redMin && Color.red(pixels[index]) <= redMax && Color.green(pixels[index]) >= greenMin && Color.green(pixels[index]) <= greenMax && Color.blue(pixels[index]) >= blueMin && Color.blue(pixels[index]) <= blueMax) {
                    // 0 is fully transparent black.
                    pixels[index] = 0;
                }
            }

        }

        // The result is saved under the next index; after the first erase the original is _1, the
        // result is _2 and historyIndex is 2.
        lastEditIndex = ++historyIndex;
        bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        saveTempImage(bitmap);

        return bitmap;
    }

    // Clears the scratch canvas, then draws the dot and brush at sizes for the current zoom;
    // zoomLevel 2 gives cursorRadius 5 and brushSize 15, and pathPaint gets the same width for the
    // next stroke.
    public final void updateCursor()
    {

        drawCanvas.drawColor(0x00000000,PorterDuff.Mode.CLEAR);
        cursorRadius = (10 / zoomLevel);
        drawCanvas.drawCircle(touchX,touchY,cursorRadius,cursorPaint);
        brushSize = (int)((baseBrushSize / zoomLevel));
        pathPaint.setStrokeWidth(brushSize);
        drawCanvas.drawCircle(brushX, brushY, brushSize, brushPaint);
    }


    @SuppressLint({"WrongThread"})
    public Bitmap getErasedBitmap()
    {

        // Makes the cursor paints transparent so they do not appear in the output; they stay
        // transparent after this method returns.
        cursorPaint.setColor(Color.TRANSPARENT);

        brushPaint.setColor(Color.TRANSPARENT);
        crosshairPaint.setColor(Color.TRANSPARENT);
        float x, y, width, height;

        float[] f = new float[9];
        imageMatrix.getValues(f);
        x = f[Matrix.MTRANS_X];
        y = f[Matrix.MTRANS_Y];

        width = f[Matrix.MSCALE_X] * sourceBitmap.getWidth();
        height = f[Matrix.MSCALE_Y] * sourceBitmap.getHeight();

        // Moves the image to the view origin for the capture; the postTranslate(x, y) below undoes
        // it, and the two must stay paired.
        imageMatrix.postTranslate(-x, -y);
        System.out.println("Global x :" + x + "Global y :" + y + "@@@@@@Width:" + width + "@@@@@@Height:" + height + "x---" + pointX + "y--" + pointY);
        invalidate();


        // The output takes the image's on-screen size, cut down to whole pixels.
        resultBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);


        Canvas canvas = new Canvas(resultBitmap);


        // draw() runs onDraw into the bitmap, so the output includes strokes and colour erases,
        // cropped to the image area at the top left.
        this.draw(canvas);


        imageMatrix.postTranslate(x, y);

        // Also writes the result as sign.png in external storage; a failed write is only logged.
        try (FileOutputStream signOut = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/sign.png"))) {
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, signOut);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return resultBitmap;
    }

    // Steps historyIndex up and decodes that PNG; BitmapFactory.decodeFile returns null when the
    // file is missing or cannot be decoded.
    public Bitmap getRedoImage() {
        File file = new File(Environment.getExternalStorageDirectory() + "/Temp");
        Bitmap p = null;

        // Without the Temp folder or with historyIndex 0 it only shows a toast and returns null.
        if (file.exists() && historyIndex > 0) {


            p = BitmapFactory.decodeFile(new File(file, String.format("%s_%d.png", "cut_out_temp", ++historyIndex)).getAbsolutePath());
        } else {
            Toast.makeText(getContext(), "Its Original Image No need Undo", Toast.LENGTH_SHORT).show();
        }

        return p;

    }

    // Steps historyIndex down and decodes that PNG; from index 2 it reads cut_out_temp_1.png, the
    // unchanged image.
    public Bitmap getUndoImage() {

        File file = new File(Environment.getExternalStorageDirectory() + "/Temp");
        Bitmap w = null;


        // Without the Temp folder or with historyIndex 0 it shows a toast and returns null,
        // leaving the index as it is.
        if (file.exists() && historyIndex > 0)
        {
            --historyIndex;
            w = BitmapFactory.decodeFile(new File(file, String.format("%s_%d.png", "cut_out_temp", historyIndex)).getAbsolutePath());

        }
        else
        {
            Toast.makeText(getContext(),"Its Original Image No need Undo",Toast.LENGTH_SHORT).show();
        }

        return w;
    }

    @SuppressLint({"WrongThread"})
    public final void saveTempImage(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            File destFile = new File(Environment.getExternalStorageDirectory() + "/Temp");

            if (!destFile.exists()) {
                destFile.mkdirs();
            }
            FileOutputStream out;

            try {
                out = new FileOutputStream(new File(destFile, String.format("%s_%d.png", "cut_out_temp", historyIndex)));
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();


        if (sourceBitmap != null)
        {

            if (drawCanvas == null)
            {
                drawCanvas = new Canvas(sourceBitmap);
            }

            // Fills only the scratch canvas, so nothing from this call reaches the screen.
            drawCanvas.drawColor(0xFFAAAAAA);


            canvas.getClipBounds();


            canvas.drawBitmap(sourceBitmap, imageMatrix, imagePaint);


            // Everything painted after this is in image coordinates, like the stored paths and
            // brush points.
            canvas.concat(imageMatrix);


            for (int i = 0; i < strokePaints.size(); i++)
            {

                canvas.drawPath(savedPaths.get(i), strokePaints.get(i));
            }

            canvas.drawPath(currentPath, pathPaint);

            if ( BO_Activity_EraseImage.autoEraseMode == true)
            {

                // In auto-erase mode the other two flags are cleared, so the next touches keep
                // going to the auto-erase branch.
                BO_Activity_EraseImage.eraseMode = false;
                BO_Activity_EraseImage.zoomMode = false;
                brushPaint.setColor(Color.TRANSPARENT);
                canvas.drawLine(brushX -brushSize/2,brushY,brushX -2,brushY,crosshairPaint);
                canvas.drawLine(brushX +2,brushY,brushX + brushSize/2,brushY,crosshairPaint);
                canvas.drawLine(brushX,brushY - brushSize/2,brushX,brushY -2,crosshairPaint);
                canvas.drawLine(brushX,brushY + 2,brushX,brushY +brushSize/2,crosshairPaint);
            }

            canvas.drawCircle(touchX,touchY,cursorRadius,cursorPaint);
            canvas.drawCircle(brushX,brushY,brushSize/2,brushPaint);

            drawCanvas.drawColor(Color.RED);
            // Calling invalidate from onDraw asks for another frame, so the view keeps redrawing.
            invalidate();

        }
        canvas.restore();
        invalidate();
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldW, int oldH) {
        super.onSizeChanged(width, height, oldW, oldH);

        viewWidth = width;
        viewHeight = height;

        if (imageBitmap != null) {
            // A scratch canvas, as in the constructors: the caller's image is never drawn over.
            drawCanvas = new Canvas();
            int imageHeight = imageBitmap.getHeight();
            int imageWidth = imageBitmap.getWidth();
            float fittingScale;
            int yDiff = 0;
            int xDiff = 0;
            if (imageWidth > viewWidth) {
                fittingScale = (viewWidth / ((float) imageWidth));

                int scaledHeight = (int) (fittingScale * imageHeight);
                yDiff = (viewHeight - scaledHeight) / 2;
                // setScale replaces the whole matrix, so the translation that follows starts from
                // a clean matrix; a 2160x1440 image in a 1080x1920 view gets scale 0.5, height 720
                // and yDiff 600.
                imageMatrix.setScale(fittingScale, fittingScale);
                imageMatrix.postTranslate(0, yDiff);
            } else {
                fittingScale = (viewHeight / ((float) imageHeight));
                int scaledWidth = (int) (fittingScale * imageWidth);
                xDiff = (viewWidth - scaledWidth) / 2;
                imageMatrix.setScale(fittingScale, fittingScale);
                imageMatrix.postTranslate(xDiff, 0);
            }
            offsetX = xDiff;
            offsetY = yDiff;
            scale = fittingScale;
            // The fit scale becomes the zoom floor.
            minScale = fittingScale;

            invalidate();
            System.out.println("Entered onSizeChanged");
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        return false;
    }

    // Stores the new size as both base and current size; updateCursor then divides it by
    // zoomLevel, so 40 at zoom 2 ends up as 20.
    public void setBrushSize(int setProgress) {

        brushSize = setProgress;
        baseBrushSize = setProgress;
        updateCursor();
        pathPaint.setStrokeWidth(brushSize);

        // Draws a crosshair with fixed 10-unit arms on the scratch canvas.
        drawCanvas.drawLine(brushX -10,brushY,brushX -2,brushY,crosshairPaint);
        drawCanvas.drawLine(brushX +2,brushY, brushX + 10,brushY,crosshairPaint);
        drawCanvas.drawLine(brushX, brushY - 10,brushX, brushY -2,crosshairPaint);
        drawCanvas.drawLine(brushX, brushY + 2, brushX, brushY + 10,crosshairPaint);
        drawCanvas.drawCircle(brushX,brushY,brushSize/2,brushPaint);
    }

    // Fits the image using the current view size; before layout getWidth() is 0, which gives scale
    // 0 until onSizeChanged does the fit again; a null bitmap only triggers a redraw.
    public void setImageBitmap(Bitmap bitmap) {

        if (bitmap != null)
        {
            this.imageBitmap = bitmap;
            viewWidth = getWidth();
            viewHeight = getHeight();

            int imageHeight = imageBitmap.getHeight();
            int imageWidth = imageBitmap.getWidth();
            float fittingScale;
            int yDiff = 0;
            int xDiff = 0;
            // Clears any earlier zoom and pan before fitting.
            imageMatrix.reset();
            if (imageWidth > viewWidth)
            {
                fittingScale = (viewWidth / ((float) imageWidth));
                int scaledHeight = (int) (fittingScale * imageHeight);
                yDiff = (viewHeight - scaledHeight) / 2;
                imageMatrix.setScale(fittingScale, fittingScale);
                imageMatrix.postTranslate(0, yDiff);
            }
            else
            {
                fittingScale = (viewHeight / ((float) imageHeight));
                int scaledWidth = (int) (fittingScale * imageWidth);
                xDiff = (viewWidth - scaledWidth) / 2;
                imageMatrix.setScale(fittingScale, fittingScale);
                imageMatrix.postTranslate(xDiff, 0);
            }
            offsetX = xDiff;
            offsetY = yDiff;
            scale = fittingScale;
            minScale = fittingScale;

        }

        invalidate();
    }

    // Moves the brush the new distance above the current touch point; drawBrushCursor then
    // corrects that distance for the zoom.
    public void setOffsetDistanceSize(int offsetprogress)
    {
        this.offsetDistance = offsetprogress;
        this.brushX = touchX;
        this.brushY = touchY - offsetDistance ;

        drawBrushCursor();
        drawCanvas.drawLine(brushX -brushSize/2,brushY,brushX -2,brushY,crosshairPaint);
        drawCanvas.drawLine(brushX +2,brushY,brushX + brushSize/2,brushY,crosshairPaint);
        drawCanvas.drawLine(brushX,brushY - brushSize/2,brushX,brushY -2,crosshairPaint);
        drawCanvas.drawLine(brushX,brushY + 2,brushX,brushY +brushSize/2,crosshairPaint);
        drawCanvas.drawCircle(brushX,brushY, offsetDistance,brushPaint);
    }

    // drawCanvas must be non-null before this runs, because the canvas is cleared here.
    public void setUpDrawing()
    {
        /**Cursor Paint Object**/
        this.cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);


        /**Brush Paint Object**/
        this.brushPaint = new Paint();
        brushPaint.setColor(Color.BLUE);
        brushPaint.setAntiAlias(true);
        brushPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);

        /**Cross hair Paint Object**/
        this.crosshairPaint = new Paint();
        crosshairPaint.setAntiAlias(true);
        this.crosshairPaint.setColor(Color.RED);
        this.crosshairPaint.setStrokeWidth(3);

        this.currentPath = new Path();

        /**Path Paint Object**/
        pathPaint = new Paint();

        new Paint();
        pathPaint.setColor(Color.TRANSPARENT);
        drawCanvas.drawColor(Color.TRANSPARENT,PorterDuff.Mode.CLEAR);
        pathPaint.setAntiAlias(true);
        // A software layer makes the view render into its own offscreen bitmap, which is where the
        // CLEAR strokes in onDraw wipe pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //Create a path with brush setting
        pathPaint.setStrokeWidth(brushSize);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    // Rebuilds the cursor, brush and crosshair paints, giving the brush an alpha of 1 so it is
    // nearly invisible, and draws all three on the scratch canvas.
    public void resetCursorPaints()
    {


        /**Cursor Paint Object**/
        this.cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        /**Brush Paint Object**/
        this.brushPaint = new Paint();
        brushPaint.setAntiAlias(true);
        brushPaint.setColor(Color.BLUE);
        brushPaint.setAlpha(1);
        cursorPaint.setStyle(Paint.Style.FILL);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);

        /**Cross hair Paint Object**/
        this.crosshairPaint = new Paint();
        this.crosshairPaint.setColor(Color.RED);
        this.crosshairPaint.setStrokeWidth(3);

        drawCanvas.drawCircle(touchX,touchY, cursorRadius,cursorPaint);
        drawCanvas.drawCircle(brushX,brushY,brushSize,brushPaint);

        drawCanvas.drawLine(brushX -brushSize/2,brushY,brushX -2,brushY,crosshairPaint);
        drawCanvas.drawLine(brushX +2,brushY,brushX + brushSize/2,brushY,crosshairPaint);
        drawCanvas.drawLine(brushX,brushY - brushSize/2,brushX,brushY -2,crosshairPaint);
        drawCanvas.drawLine(brushX,brushY + 2,brushX,brushY +brushSize/2,crosshairPaint);

    }

    // Shows the erase cursor colours; false changes nothing.
    public void setEraseCursor(boolean stateflag)
    {

        if (stateflag == true)
        {
            cursorPaint.setColor(Color.RED);
            brushPaint.setColor(Color.BLUE);
        }
    }

    // Hides the dot and brush circle; false changes nothing.
    public void setZoomCursor(boolean stateflag)
    {
        if (stateflag == true)
        {
            cursorPaint.setColor(Color.TRANSPARENT);
            brushPaint.setColor(Color.TRANSPARENT);
        }
    }

    // Sets the per-channel tolerance for the next colour erase; 0 matches only the exact tapped
    // colour.
    public void setThreshold(int thresoldprogress)
    {

        this.threshold =thresoldprogress;

    }

    // Switches the cursor to crosshair style by hiding the brush circle, and draws the crosshair
    // on the scratch canvas.
    public void showCrosshair() {

        brushPaint.setColor(Color.TRANSPARENT);
        crosshairPaint.setColor(Color.RED);
        cursorPaint.setColor(Color.RED);
        cursorPaint.setColor(Color.RED);
        crosshairPaint = new Paint();
        crosshairPaint.setColor(Color.RED);
        crosshairPaint.setStrokeWidth(3);
        drawCanvas.drawLine(brushX -brushSize/2,brushY,brushX -2,brushY,crosshairPaint);
        drawCanvas.drawLine(brushX +2,brushY,brushX + brushSize/2,brushY,crosshairPaint);
        drawCanvas.drawLine(brushX,brushY - brushSize/2,brushX,brushY -2,crosshairPaint);
        drawCanvas.drawLine(brushX,brushY + 2,brushX,brushY +brushSize/2,crosshairPaint);
    }


    // Double-tap zoom for zoom mode; it returns false from onDown so the press still reaches the
    // drag code in onTouchEvent.
    public final class GestureHandler extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public final boolean onDoubleTap(MotionEvent event)
        {
            if (!isAnimating)
            {
                scaleStep = 1.0f;
                isAnimating = true;
                pivotX = event.getX();
                pivotY = event.getY();
                // Zooms to maxScale around the tapped point unless the scale is already within 0.1
                // of it, in which case it zooms back to minScale.
                if (Math.abs(scale - maxScale) > 0.1)
                    targetScale = maxScale;
                else
                    targetScale = minScale;

                handler.removeCallbacks(mUpdateImageScale);
                handler.post(mUpdateImageScale);
                System.out.println("Entered MyGestureDetector");
            }
            return true;
        }

        @Override
        public final boolean onDown(MotionEvent event) {
            return false;
        }


        @Override
        public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {


            // Uses the default handling, which does not consume the fling.
            return super.onFling(event1, event2, velocityX, velocityY);
        }
    }
}
