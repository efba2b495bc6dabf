/*
 * List adapter that shows one drawable resource per cell at a sixth of the screen width, with a
 * rectangle background marking the cell at selectedIndex.
 */
package app.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

public final class SizeAdapter2 extends BaseAdapter {
    public Context context;
    /**
     * mainLayout and editingImage are overwritten on every getView, so they refer to the most
     * recently bound cell, not the selected one.
     */
    public ImageView editingImage;
    public LayoutInflater inflater;
    public LinearLayout mainLayout;
    public int screenWidth;
    /**
     * Defaults to 0, so the first cell is highlighted until another index is assigned and the list
     * is redrawn.
     */
    public int selectedIndex;
    public ArrayList<Integer> sizes;

    @Override
    public final Object getItem(int i) {
        return this.sizes.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    public SizeAdapter2(Context context2, ArrayList<Integer> arrayList) {
        this.context = context2;
        this.sizes = arrayList;
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return this.sizes.size();
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        View myView;
        if (convertView == null) {
            myView = this.inflater.inflate(R.layout.bo_size_adapter, null);
        } else {
            myView = convertView;
        }
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // The width is re-read on every bind; for example, a screen 1080 px wide gives cells 180
        // px wide.
        myView.setLayoutParams(new AbsListView.LayoutParams(this.screenWidth / 6, -1));
        this.mainLayout = (LinearLayout) myView.findViewById(R.id.ll_main);
        this.editingImage = (ImageView) myView.findViewById(R.id.img_editing);
        Glide.with(this.context).load(this.sizes.get(pos).intValue()).into(this.editingImage);
        if (pos == this.selectedIndex) {
            this.mainLayout.setBackgroundResource(R.drawable.bo_shape_rectangle);
        } else {
            // Clearing the background matters for recycled cells, which would otherwise keep the
            // highlight from an earlier position.
            this.mainLayout.setBackgroundResource(0);
        }
        return myView;
    }
}
