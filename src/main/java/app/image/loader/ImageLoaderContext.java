/*
 * Groups the inputs an image loader needs for reading image data: a content resolver, an image
 * parser registry, Glide's header parsers and a Glide byte-array pool.
 */
package app.image.loader;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import parsing.ParserRegistry;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ImageLoaderContext {
    // Created once when the class loads; the instance is not kept.
    static {
        new ParserRegistry();
    }

    public final ContentResolver resolver;
    public final ImageParserRegistry registry;
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool pool;

    /**
     * Each argument is stored as passed, so the parsers list is shared with the caller and not
     * copied.
     */
    public ImageLoaderContext(List<ImageHeaderParser> parsers, ImageParserRegistry registry, ArrayPool pool,
                              ContentResolver resolver) {
        this.registry = registry;
        this.pool = pool;
        this.resolver = resolver;
        this.parsers = parsers;
    }
}
