/*
 * Opens the editor's vignette panel and sets its two seekbars. It then draws vignetteView onto a
 * small canvas and reads the drawn paint's RadialGradient, reaching its fields by reflection.
 * Strength above 50 shades the edges black, strength below 50 shades them white, and exactly 50
 * draws nothing. Feather sets where the shade begins.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.EditorTools.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RadialGradient;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Issue 11 job 5: the two seekbars set the vignette's strength and feather over the picture. */
@RunWith(RobolectricTestRunner.class)
public class VignetteTest {

    @Test
    public void seekbarsSetStrengthAndFeather() throws Exception {
        BO_Activty_EditImage editor = EditorTests.open("21", "cat_classic.png");
        editor.onClick(editor.vignetteButton);
        assertEquals(View.VISIBLE, editor.vignettePanel.getVisibility());
        // Waits until the view has been laid out with a width before drawing it.
        waitFor(() -> editor.vignetteView.getWidth() > 0);

        // Full strength darkens the edges; feather 0.4 starts the shade 60% out from the centre.
        editor.intensitySeekBar.setProgress(100);
        editor.featherSeekBar.setProgress(40);
        RadialGradient shade = drawnShade(editor);
        // The second stop is 1 minus feather: progress 40 gives a feather of 0.4, so the shade
        // starts at 0.6 of the radius.
        assertEquals(0.6f, ((float[]) ReflectionHelpers.getField(shade, "mPositions"))[1], 0.001);
        // Progress 100 gives an opaque black edge.
        assertEquals(Color.argb(255, 0, 0, 0), edge(shade));

        // Below the middle the edges turn white, at half strength here.
        editor.intensitySeekBar.setProgress(25);
        // Progress 25 is halfway from 50 down to 0, so the white edge's alpha is 127, half of 255
        // rounded down.
        assertEquals(Color.argb(127, 255, 255, 255), edge(drawnShade(editor)));

        // The middle is no vignette at all.
        editor.intensitySeekBar.setProgress(50);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        editor.vignetteView.draw(canvas);
        // Nothing is drawn at all, not even a transparent paint.
        assertNull(shadowOf(canvas).getDrawnPaint());
    }

    /**
     * Draws onto a fresh canvas each time, so getDrawnPaint reflects the current seekbar values.
     */
    private static RadialGradient drawnShade(BO_Activty_EditImage editor) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        editor.vignetteView.draw(canvas);
        return (RadialGradient) shadowOf(canvas).getDrawnPaint().getShader();
    }

    /**
     * The third colour stop is the edge colour; the stops are stored as long colours and converted
     * here to an ARGB int.
     */
    private static int edge(RadialGradient shade) {
        long[] colours = ReflectionHelpers.getField(shade, "mColorLongs");
        return Color.toArgb(colours[2]);
    }
}
