package app.options;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * Writes a Resource-wrapped value to a file, and picks its strategy from the options.
 */
public interface ImageDecoderProvider <T> extends FileEncoder<Resource<T>>{
    EncodeStrategy getEncodeStrategy(Options options);

}
