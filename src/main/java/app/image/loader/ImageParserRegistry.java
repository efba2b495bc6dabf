package app.image.loader;

/** The image parsers an ImageLoaderContext is built with. */
public class ImageParserRegistry {
}
