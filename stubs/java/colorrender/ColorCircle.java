package colorrender;

/**
 * Stand-in for the colour-wheel picker library's colour circle (no registry serves the library):
 * one circle of the wheel, its centre and its colour as hue, saturation, value.
 */
public final class ColorCircle {
    public float x;
    public float y;
    public final float[] hsv = new float[3];

    public ColorCircle(float x, float y, float[] hsv) {
        set(x, y, hsv);
    }

    /** Moves the circle; the colour is copied, so the caller may reuse its array. */
    public void set(float x, float y, float[] hsv) {
        this.x = x;
        this.y = y;
        System.arraycopy(hsv, 0, this.hsv, 0, 3);
    }
}
