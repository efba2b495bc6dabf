/*
 * Keeps a final reference to the frame main category activity and implements
 * FrameCategoryListener, declaring no methods of its own.
 */
package app.frame.ui;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Frame_main_category;

public final class FrameCategoryCallback implements callbacks.FrameCategoryListener {
    public final BO_Frame_main_category activity;

    public FrameCategoryCallback(BO_Frame_main_category mainCategory) {
        this.activity = mainCategory;
    }
}
