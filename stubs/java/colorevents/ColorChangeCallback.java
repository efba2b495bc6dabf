package colorevents;

/**
 * Stand-in for the colour-wheel picker library's colour-change listener (no registry serves the
 * library): told each time the wheel's colour changes.
 */
public interface ColorChangeCallback {
    void onCallback();
}
