/*
 * Draws concentric rings of circles on params.canvas, with circle size growing from the inner
 * rings to the outer ones, colored by angle and distance. Each circle is recorded in shapes, and
 * earlier entries are reused.
 */
package app.drawing;

import android.graphics.Color;
import android.graphics.Paint;

import colorrender.ColorCircle;

public final class DenseCirclePattern extends BasePattern {

    public Paint paint;
    public float[] hsv;
    /**
     * Scales how strongly the per-ring size term depends on minRadius.
     */
    public float density;

    public DenseCirclePattern() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.hsv = new float[3];
        this.density = 1.2f;
    }

    @Override
    public void draw() {
        int existingCount = shapes.size();
        float centerX = (float) params.canvas.getWidth() / 2;

        float baseDistance = params.minRadius;
        float maxDistance = params.maxRadius;
        int maxAnnualCount = params.count;
        float circleRadius = params.padding;

        int i = 0;
        int j = 0;
        while (j < maxAnnualCount) {
            float distance = (float) j / (maxAnnualCount - 1) * maxDistance;
            float partialRingSize =
                    (j == 0) ? 0 : (j - maxAnnualCount / 2.0f) / maxAnnualCount * (density * baseDistance);
            // gap sets both the circle count and, minus padding, the drawn radius. It never falls
            // below padding + 1.5, so the drawn radius is at least 1.5.
            float gap = Math.max(1.5f + circleRadius, partialRingSize + baseDistance);
            float arg = gap / distance;
            double angle = Math.asin((double) arg);
            double maximum = 3.063052912151454 / angle;
            double rounding = 0.5;
            double count = maximum + rounding;
            int axialCount = Math.max(1, (int) count);
            // Example: count 5, minRadius 10, maxRadius 100, padding 2, ring 4 gives distance 100,
            // size term 3.6 and gap 13.6. Then asin(0.136) ≈ 0.1364 gives 22 circles, capped here
            // to 10. Ring 0 has distance 0, so asin gets infinity and returns NaN, and the ring
            // gets one circle.
            axialCount = Math.min(axialCount, 2 * maxAnnualCount);

            for (int k = 0; k < axialCount; k++) {

                float gap2 = distance;

                // every other ring is rotated by half a step
                float ringOffset = j + 1;
                double multiplier;
                multiplier = ringOffset % 2;
                // As in CirclePattern, even-numbered rings get the half-step rotation.
                double offset = multiplier * Math.PI / axialCount;
                double PI2 = 2 * Math.PI;
                double circuitAngle = k * PI2 / axialCount;

                double finalAngle = circuitAngle + offset;
                double coordinateX2 = Math.cos(finalAngle) * gap2;
                float coordinateX = (float) coordinateX2 + centerX;
                double coordinateY = gap2 * Math.sin(finalAngle);
                // Both coordinates are offset by half the canvas width.
                float coordinateY2 = (float) coordinateY + centerX;
                float[] colorHsb = hsv;
                float hue = (float) (finalAngle * 180 / Math.PI);
                colorHsb[0] = hue;

                float partialSaturation = gap2 / maxDistance;
                colorHsb[1] = partialSaturation;
                float masterBrightness = params.lightness;
                colorHsb[2] = masterBrightness;

                paint.setColor(Color.HSVToColor(colorHsb));
                int alphaValue = Math.round(params.alpha * 255.0f);
                paint.setAlpha(alphaValue);
                params.canvas.drawCircle(coordinateX, coordinateY2, gap - circleRadius, paint);

                if (i >= existingCount) {
                    shapes.add(new ColorCircle(coordinateX, coordinateY2, hsv));
                } else {
                    ColorCircle shape = (ColorCircle) shapes.get(i);
                    shape.set(coordinateX, coordinateY2, hsv);
                }
                i++;


            }
            j++;

        }

    }
}
