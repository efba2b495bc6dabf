/*
 * Applies a brush style when an item in the style list is tapped. The tapped position becomes the
 * brush style adapter's selected position and the list redraws, then positions 0 to 5 call
 * setStyle1 to setStyle6 on the drawing view.
 */
package app.frame.ui;

import android.view.View;
import android.widget.AdapterView;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;

public final class StyleItemClickListener implements AdapterView.OnItemClickListener {
    public final BO_Activty_EditImage activity;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        BO_Activty_EditImage editImage = this.activity;
        editImage.brushStyleAdapter.selectedPosition = i;
        editImage.brushStyleAdapter.notifyDataSetChanged();
        // The position maps directly to a style, for example position 3 calls setStyle4; any
        // position outside 0 to 5 only moves the highlight and sets no style.
        if (i == 0) {
            this.activity.drawingView.setStyle1();
        } else if (i == 1) {
            this.activity.drawingView.setStyle2();
        } else if (i == 2) {
            this.activity.drawingView.setStyle3();
        } else if (i == 3) {
            this.activity.drawingView.setStyle4();
        } else if (i == 4) {
            this.activity.drawingView.setStyle5();
        } else if (i == 5) {
            this.activity.drawingView.setStyle6();
        }
    }

    public StyleItemClickListener(BO_Activty_EditImage editImage) {
        this.activity = editImage;
    }
}
