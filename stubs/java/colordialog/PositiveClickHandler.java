package colordialog;

import android.content.DialogInterface;

/**
 * Stand-in for the colour-wheel picker library's OK button handler (no registry serves the
 * library): hands the wheel's colour to the caller's ColorPickListener.
 */
public final class PositiveClickHandler implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final ColorPickListener listener;

    public PositiveClickHandler(ColorDialogBuilder builder, ColorPickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.pickerView.selectedColor;
        builder.initialColors[0] = color;
        listener.onColorsChosen(color, builder.initialColors);
    }
}
