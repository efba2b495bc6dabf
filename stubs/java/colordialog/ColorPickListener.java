package colordialog;

/**
 * Stand-in for the colour-wheel picker library's OK listener (no registry serves the library):
 * receives the chosen colour and the dialog's colour slots.
 */
public interface ColorPickListener {
    void onColorsChosen(int color, Integer[] colors);
}
