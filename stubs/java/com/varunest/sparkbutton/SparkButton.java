package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for SparkButton's com.varunest.sparkbutton.SparkButton (no registry serves it): an
 * image view the rate dialog's layout holds as its five stars. playAnimation() pulses the view,
 * growing it and shrinking it back. Only the members the project's files call.
 */
public class SparkButton extends ImageView {

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Grows the view to 1.3 times its size and back, 300 ms in all. */
    public void playAnimation() {
        // Only pulses the scale here; SparkButton's own animation also bursts a circle and dots
        // around the icon.
        animate().cancel();
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(150L)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(150L));
    }
}
