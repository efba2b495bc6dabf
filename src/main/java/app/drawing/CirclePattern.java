/*
 * Draws concentric rings of equal-sized circles on params.canvas, colored by angle and distance,
 * and records each circle's position and color in shapes.
 */
package app.drawing;

import android.graphics.Color;
import android.graphics.Paint;

import colorrender.ColorCircle;

public final class CirclePattern extends BasePattern {

    public Paint paint;
    public float[] hsv;

    public CirclePattern() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.hsv = new float[3];
    }

    @Override
    public void draw() {
        // Entries below this count are updated in place and later ones are appended; older entries
        // beyond this draw's total stay as they were.
        int existingCount = shapes.size();
        float centerX = (float) params.canvas.getWidth() / 2;

        float maxDistance = params.maxRadius;
        int maxAxialCount = params.count;

        int i = 0;
        for (int j = 0; j < maxAxialCount; j++) {

            // Ring j sits at j/(count-1) of maxRadius, so ring 0 is the center and the last ring
            // lies exactly at maxRadius.
            float gap = (float) j / (maxAxialCount - 1) * maxDistance;

            float arg = (float) params.minRadius / gap;
            double v = Math.asin((double) arg);
            double maximum = 3.063052912151454 / v;
            // Example: minRadius 10 and gap 20 give asin(0.5) ≈ 0.5236, then 5.85 after the
            // division, and 6 circles after rounding. At ring 0, gap 0 makes arg infinite and asin
            // NaN, which casts to 0, so Math.max leaves one circle.
            int maximum2 = (int) (maximum + 0.5);
            int currentAxialCount = maximum2;
            int axialCount = Math.max(1, currentAxialCount);

            for (int k = 0; k < axialCount; k++) {

                float gap2 = gap;

                // every other ring is rotated by half a step
                float ringOffset = j + 1;
                double multiplier;
                multiplier = ringOffset % 2;
                // ringOffset % 2 is 1 for even j, so rings 0, 2, 4 get the half-step shift.
                double offset = multiplier * Math.PI / axialCount;
                double PI2 = 2 * Math.PI;
                double circuitAngle = (double) (k * PI2 / axialCount);

                double finalAngle = circuitAngle + offset;
                double coordinateX2 = Math.cos(finalAngle) * gap2;
                float coordinateX = (float) coordinateX2 + centerX;
                double coordinateY = gap2 * Math.sin(finalAngle);
                // Both coordinates are offset by half the canvas width.
                float coordinateY2 = (float) coordinateY + centerX;
                float[] colorHsb = hsv;
                float hue = (float) (finalAngle * 180 / Math.PI);
                colorHsb[0] = hue;

                // Saturation rises from 0 at the center ring to 1 at the outer ring.
                float partialSaturation = gap2 / maxDistance;
                colorHsb[1] = partialSaturation;
                float masterBrightness = params.lightness;
                colorHsb[2] = masterBrightness;

                paint.setColor(Color.HSVToColor(colorHsb));
                int alphaValue = Math.round(params.alpha * 255.0f);
                paint.setAlpha(alphaValue);
                // Every circle gets the same radius: minRadius minus padding.
                params.canvas.drawCircle(coordinateX, coordinateY2, (params.minRadius - params.padding), paint);

                if (i >= existingCount) {
                    shapes.add(new ColorCircle(coordinateX, coordinateY2, hsv));
                } else {
                    ColorCircle shape = (ColorCircle) shapes.get(i);
                    shape.set(coordinateX, coordinateY2, hsv);
                }
                i++;


            }

        }

    }
}
