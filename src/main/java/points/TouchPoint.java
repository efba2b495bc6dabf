package points;

/**
 * A point where the magic brush stamps a decoration.
 */
public class TouchPoint {
    public float x;
    public float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // Called after each stamp; the points share no state that needs refreshing.
    public static void update() {
    }

    @Override
    public String toString() {
        return x + ", " + y;
    }
}
