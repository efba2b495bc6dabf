/*
 * Holds a BO_Frame_main_category reference as an ItemClickListener for the main screen's gesture
 * handling.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

public final class FrameCategoryListener implements BO_Activity_Main.GestureListenerHolder.ItemClickListener {
    public final BO_Frame_main_category category;

    public FrameCategoryListener(BO_Frame_main_category category) {
        this.category = category;
    }

}
