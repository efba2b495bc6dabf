package items;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_photo.SortrItem;

/**
 * A photo of the sorter made from a drawable.
 */
public class DrawableItem extends SortrItem {
    public DrawableItem(Drawable drawable, Resources resources) {
        super(drawable);
    }
}
