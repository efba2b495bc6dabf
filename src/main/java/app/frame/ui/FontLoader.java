package app.frame.ui;

import android.graphics.Typeface;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_TextDemo;

import java.util.ArrayList;

/**
 * Loads a font from the app's assets and appends it to the supplied list.
 */
public final class FontLoader {

    /**
     * fontPath is relative to the assets root. A missing or invalid font makes Typeface creation
     * throw.
     */
    public static void load(BO_Activity_TextDemo activity, String fontPath, ArrayList<Typeface> typefaces) {
        typefaces.add(Typeface.createFromAsset(activity.getApplicationContext().getAssets(), fontPath));
    }
}
