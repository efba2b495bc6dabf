/*
 * Runnable that plays the rating dialog's star animation in a loop. Each run disables the five
 * spark buttons, leaving them unclickable, plays each one's animation and posts itself back to the
 * handler two seconds later.
 */
package app.frame.ui;

import android.app.Dialog;
import android.os.Handler;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Save_Activity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.varunest.sparkbutton.SparkButton;

/**
 * Disables the five rating stars of the dialog, triggers each star's effect and
 * reschedules itself every two seconds.
 */
public final class StarButtonBlinker implements Runnable {
    public final BO_Save_Activity activity;
    public final Dialog dialog;
    public final Handler handler;

    public StarButtonBlinker(BO_Save_Activity activity, Dialog dialog, Handler handler) {
        this.activity = activity;
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public void run() {
        ((SparkButton) dialog.findViewById(R.id.star_button1)).setEnabled(false);
        ((SparkButton) dialog.findViewById(R.id.star_button2)).setEnabled(false);
        ((SparkButton) dialog.findViewById(R.id.star_button3)).setEnabled(false);
        ((SparkButton) dialog.findViewById(R.id.star_button4)).setEnabled(false);
        ((SparkButton) dialog.findViewById(R.id.star_button5)).setEnabled(false);
        ((SparkButton) dialog.findViewById(R.id.star_button1)).playAnimation();
        ((SparkButton) dialog.findViewById(R.id.star_button2)).playAnimation();
        ((SparkButton) dialog.findViewById(R.id.star_button3)).playAnimation();
        ((SparkButton) dialog.findViewById(R.id.star_button4)).playAnimation();
        ((SparkButton) dialog.findViewById(R.id.star_button5)).playAnimation();
        // The repost keeps the loop going until something removes this runnable from the handler,
        // for example with removeCallbacks. Dismissing the dialog alone does not stop it.
        handler.postDelayed(this, 2000L);
    }
}
