package callbacks;

/**
 * Marker for the callback that SubcategoryLoader is given; the loader reaches its screen through
 * FrameCategoryCallback.
 */
public interface FrameCategoryListener {
}
