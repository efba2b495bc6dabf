package app.frame.ui;

import android.view.View;
import android.widget.AdapterView;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;

/**
 * Marks the tapped color as selected in the {@link app.collage.ColorAdapter} and passes
 * its position to the drawing view as paint color.
 */
public final class PaintColorListener implements AdapterView.OnItemClickListener {
    public final BO_Activty_EditImage activity;

    public PaintColorListener(BO_Activty_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int p, long id) {
        // The selection is set before notifying, so the redraw highlights the tapped color.
        activity.colorAdapter.selectedPosition = p;
        activity.colorAdapter.notifyDataSetChanged();
        // The raw adapter position is passed, so the adapter order must match what setPaintColor
        // expects.
        activity.drawingView.setPaintColor(p);
    }
}
