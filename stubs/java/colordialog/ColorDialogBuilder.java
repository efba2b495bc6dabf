package colordialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the colour-wheel picker library's dialog builder (no registry serves the library):
 * an AlertDialog holding the colour wheel and, when colorEditEnabled, the hex field under it.
 * The caller sets the buttons on dialogBuilder.
 */
public final class ColorDialogBuilder {
    /** The dialog's colour slot; the wheel opens on it and OK writes the chosen colour back. */
    public final Integer[] initialColors = new Integer[1];
    public final ColorWheelView pickerView;
    public final AlertDialog.Builder dialogBuilder;
    public boolean colorEditEnabled;

    public ColorDialogBuilder(Context context, int theme) {
        dialogBuilder = new AlertDialog.Builder(context, theme);
        pickerView = new ColorWheelView(dialogBuilder.getContext());
    }

    public AlertDialog create() {
        LinearLayout layout = new LinearLayout(dialogBuilder.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * layout.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, 0);
        if (initialColors[0] != null) {
            pickerView.setSelectedColor(initialColors[0]);
        }
        layout.addView(pickerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (colorEditEnabled) {
            layout.addView(pickerView.colorEdit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialogBuilder.setView(layout);
        return dialogBuilder.create();
    }
}
