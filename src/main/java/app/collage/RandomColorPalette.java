/*
 * Builds arrays of random opaque colours at full saturation and full brightness; the Random and
 * the screen size are set once in the constructor.
 */
package app.collage;

import android.graphics.Color;
import android.graphics.Point;

import java.util.Random;

public final class RandomColorPalette {
    public Random random;
    public Point screenSize;

    public RandomColorPalette(Point point) {
        this.random = new Random();
        this.screenSize = point;
    }

    public final int[] randomColors() {
        // nextInt(13) + 3 gives 3 to 15 colours, and nextInt(361) below gives hues from 0 to 360
        // inclusive.
        int numberOfColors = this.random.nextInt(13) + 3;
        int[] colors = new int[numberOfColors];
        for (int x = 0; x < colors.length; x++) {
            colors[x] = Color.HSVToColor(255, new float[]{(float) this.random.nextInt(361), 1.0f, 1.0f});
        }
        return colors;
    }
}
