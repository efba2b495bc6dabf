/*
 * List adapter with one row per Typeface in the given list; each row's title view is drawn in that
 * typeface.
 */
package app.collage;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

public final class FontAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Typeface> typefaces;

    @Override
    public final Object getItem(int i) {
        // Returns the Typeface itself, unlike getItemId, which returns the position.
        return this.typefaces.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    public FontAdapter(Context context2, ArrayList<Typeface> typefaces2) {
        this.context = context2;
        this.typefaces = typefaces2;
    }

    @Override
    public final int getCount() {
        return this.typefaces.size();
    }

    @Override
    public final View getView(int pos, View v, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view. A recycled row just gets the
        // typeface for its new position, so any other state it carries stays as it was.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        if (v == null) {
            v = inflater.inflate(R.layout.bo_item_font, null);
        }
        ((TextView) v.findViewById(R.id.menu_item_title)).setTypeface(this.typefaces.get(pos));
        System.gc();
        return v;
    }
}
