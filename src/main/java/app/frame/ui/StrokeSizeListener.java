/*
 * Turns a tap on the eraser size list into a stroke width. It marks the tapped index selected in
 * the eraser size adapter and redraws the list. It then sets width 2, 6, 10, 15, 20 or 25 on the
 * drawing view for indices 0 to 5.
 */
package app.frame.ui;

import android.view.View;
import android.widget.AdapterView;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;

/**
 * Marks the tapped size as selected in the eraser size adapter and sets the matching
 * brush size on the drawing view.
 */
public final class StrokeSizeListener implements AdapterView.OnItemClickListener {
    public final BO_Activty_EditImage activity;

    public StrokeSizeListener(BO_Activty_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int p, long id) {
        // The selection is set before the width mapping. For an index above 5 the highlight still
        // moves, but the drawing view keeps its current width.
        activity.eraserSizeAdapter.selectedIndex = p;
        activity.eraserSizeAdapter.notifyDataSetChanged();
        float brushStrokeWidth;
        if (p == 0) {
            activity.drawingView.setBrushSize(2);
        } else if (p == 1) {
            activity.drawingView.setBrushSize(6);
        } else if (p == 2) {
            activity.drawingView.setBrushSize(10);
        } else if (p == 3) {
            activity.drawingView.setBrushSize(15);
        } else if (p == 4) {
            activity.drawingView.setBrushSize(20);
        } else {
            if (p != 5) {
                return;
            }
            brushStrokeWidth = 25.0f;
            activity.drawingView.setBrushSize(brushStrokeWidth);
        }
    }
}
