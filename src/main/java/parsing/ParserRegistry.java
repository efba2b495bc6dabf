package parsing;

/** The registry of image parsers that ImageLoaderContext creates when it loads. */
public class ParserRegistry {
}
