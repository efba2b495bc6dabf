package fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces loaded from the app's assets, each font file read once and then shared.
 */
public final class TypefaceCache {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    /** assetPath is relative to the assets root; a missing font makes Typeface creation throw. */
    public static synchronized Typeface get(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
