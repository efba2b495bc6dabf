/*
 * Supplies one cell per drawable resource id in styles, loading each with Glide and outlining only
 * the cell at selectedPosition.
 */
package app.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

public final class BrushStyleAdapter extends BaseAdapter {
    public ArrayList<Integer> styles;
    public ImageView image;
    public int itemWidth;
    public RelativeLayout container;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Starts at 0, so the first style is outlined until the field is changed.
     */
    public int selectedPosition;

    public BrushStyleAdapter(Context context, ArrayList<Integer> styles) {
        this.context = context;
        this.styles = styles;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return styles.size();
    }

    @Override
    public final Object getItem(int position) {
        return styles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating without a parent drops the layout root's params, which is why the lines
            // below set them explicitly.
            convertView = inflater.inflate(R.layout.bo_brush_style_adapter, null);
        }
        itemWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Each cell is one sixth of the screen width and matches the parent's height; on a
        // 1080-pixel-wide screen that is 180 pixels.
        convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth / 6, -1));

        // These fields are overwritten on every call and hold only the most recently bound cell's
        // views.
        container = convertView.findViewById(R.id.ll_main);
        image = convertView.findViewById(R.id.img_editing);

        int resId = styles.get(position);
        Glide.with(context).load(resId).into(image);

        if (position == selectedPosition) {
            container.setBackgroundResource(R.drawable.bo_shape_rectangle);
        } else {
            // Resource 0 clears the outline, which is needed because a recycled cell may have been
            // the selected one.
            container.setBackgroundResource(0);
        }

        return convertView;
    }
}
