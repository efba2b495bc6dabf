package colordialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.drawing.BasePattern;
import app.drawing.PatternConfig;
import colorevents.ColorChangeCallback;
import colorrender.ColorCircle;
import colorrender.RainbowPattern;

/**
 * Stand-in for the colour-wheel picker library's wheel view (no registry serves the library): a
 * square view whose wheel the renderer (one of the project's app/drawing patterns) draws; a tap
 * picks the colour of the circle under it. colorEdit shows the colour in hex and takes one typed.
 */
public final class ColorWheelView extends View {
    public final ArrayList<ColorChangeCallback> colorChangeCallbacks = new ArrayList<>();
    public final EditText colorEdit;
    public int selectedColor = Color.WHITE;
    private BasePattern renderer;
    private int density = 10;
    private Bitmap wheel;
    private ColorCircle selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        colorEdit = new EditText(context);
        colorEdit.setSingleLine();
        colorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    selectedColor = Color.parseColor(s.toString());
                } catch (IllegalArgumentException e) {
                    // Not a colour (yet): the wheel's colour stays.
                }
            }
        });
    }

    public void setRenderer(RainbowPattern renderer) {
        this.renderer = (BasePattern) renderer;
        drawWheel();
    }

    /** The number of rings from the centre to the rim. */
    public void setDensity(int density) {
        this.density = density;
        drawWheel();
    }

    public void setColorEditTextColor(int color) {
        colorEdit.setTextColor(color);
    }

    void setSelectedColor(int color) {
        selectedColor = color;
        colorEdit.setText(String.format("#%08X", color));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        drawWheel();
    }

    /** Has the renderer lay its circles out over a square bitmap of the view's size. */
    private void drawWheel() {
        int size = Math.min(getWidth(), getHeight());
        if (renderer == null || size == 0) {
            return;
        }
        wheel = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        PatternConfig config = new PatternConfig();
        config.canvas = new Canvas(wheel);
        config.count = density;
        config.minRadius = size / 2f / density;
        config.maxRadius = size / 2f - 2 * config.minRadius;
        config.padding = config.minRadius / 10;
        config.lightness = 1;
        config.alpha = 1;
        renderer.params = config;
        renderer.draw();
        selected = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (wheel != null) {
            canvas.drawBitmap(wheel, 0, 0, null);
        }
        if (selected != null) {
            paint.setStrokeWidth(renderer.params.minRadius / 4);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(selected.x, selected.y, renderer.params.minRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (wheel == null) {
            return false;
        }
        float half = wheel.getWidth() / 2f;
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        if ((x - half) * (x - half) + (y - half) * (y - half) > half * half) {
            return true;
        }
        ColorCircle nearest = null;
        float best = Float.MAX_VALUE;
        for (Object shape : renderer.shapes) {
            ColorCircle circle = (ColorCircle) shape;
            float distance = (circle.x - x) * (circle.x - x) + (circle.y - y) * (circle.y - y);
            if (distance < best) {
                best = distance;
                nearest = circle;
            }
        }
        if (nearest != null) {
            selected = nearest;
            setSelectedColor(Color.HSVToColor(nearest.hsv));
            for (ColorChangeCallback callback : colorChangeCallbacks) {
                callback.onCallback();
            }
            invalidate();
        }
        return true;
    }
}
