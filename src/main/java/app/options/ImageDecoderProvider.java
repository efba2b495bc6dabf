package app.options;

import v3.w_2;

/**
 * Writes a w_2-wrapped value to a file, and picks its strategy from the options.
 */
public interface ImageDecoderProvider <T> extends FileEncoder<w_2<T>>{
    EncodeStrategy getDecoder(Options options);

}
