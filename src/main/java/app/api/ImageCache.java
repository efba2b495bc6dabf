/*
 * Static holders shared process-wide: a path list that starts empty and a bitmap that starts null.
 */
package app.api;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class ImageCache {
    public static ArrayList<String> cachedPaths = new ArrayList<>();
    public static Bitmap cachedBitmap;
}
