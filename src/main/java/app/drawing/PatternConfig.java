package app.drawing;

import android.graphics.Canvas;

/**
 * lightness is applied as the HSV value (brightness). alpha runs 0 to 1 and is scaled to 0-255 when
 * drawing.
 */
public final class PatternConfig {
    public float minRadius;
    public float maxRadius;
    public int count;
    public float padding;
    public Canvas canvas;
    public float lightness;
    public float alpha;
}
