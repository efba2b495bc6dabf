package app.options;

import java.io.File;

/**
 * Writes one value to a file, with settings read from the given Options.
 */
public interface FileEncoder<T> {
    /**
     * Writes the given data to the given file.
     *
     * @param data The data to write.
     * @param file The File to write the data to.
     * @param options The options to apply when encoding.
     */
    boolean encode(T data, File file, Options options);

}
