package interfaces;

/**
 * Marker for the callback that QuoteCategoryTask is given; the task reaches its activity through
 * ActivityRefListener.
 */
public interface ActivityRef {
}
