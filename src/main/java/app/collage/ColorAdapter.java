/*
 * Shows one swatch per entry in colors and marks the swatch at selectedPosition with a visible
 * selection layout. The shared image is tinted with a color resource chosen by position, not by
 * the list's values. The list only sets how many swatches exist and what getItem returns.
 */
package app.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

public final class ColorAdapter extends BaseAdapter {
    /**
     * Its Integer values are returned by getItem but never used for tinting; only its size matters
     * to getView.
     */
    public ArrayList<Integer> colors;
    public ImageView colorImage;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Defaults to 0, so the first swatch shows the selection layout until the field is changed.
     */
    public int selectedPosition;

    public ColorAdapter(Context context, ArrayList<Integer> colors) {
        // The context supplies both the inflater service and the color resources read in getView.
        this.context = context;
        this.colors = colors;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return colors.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed Integer from colors, independent of the tint getView shows for that
        // position.
        return colors.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, matching the position-based color mapping in getView.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no recycled view is supplied; otherwise the old row
            // is rebound.
            convertView = inflater.inflate(R.layout.bo_brush_color_adapter, null);
        }

        // colorImage is a field reassigned on every call, so it refers to the last row bound.
        colorImage = convertView.findViewById(R.id.img_editing);
        RelativeLayout laySelect = convertView.findViewById(R.id.laySelect);

        // Visibility is set both ways on every bind, so a recycled row that was selected loses its
        // marker.
        if (position == selectedPosition) {
            laySelect.setVisibility(View.VISIBLE);
        } else {
            laySelect.setVisibility(View.GONE);
        }


        // Each position p from 0 to 24 tints the image with resource b_color_(p+1) and returns;
        // for example, position 3 uses b_color_4.
        if (position == 0) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_1));
            return convertView;
        } else if (position == 1) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_2));
            return convertView;
        } else if (position == 2) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_3));
            return convertView;
        } else if (position == 3) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_4));
            return convertView;
        } else if (position == 4) {
            // getColor resolves the resource to a packed ARGB int, which setColorFilter applies in
            // SRC_ATOP mode.
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_5));
            return convertView;
        } else if (position == 5) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_6));
            return convertView;
        } else if (position == 6) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_7));
            return convertView;
        } else if (position == 7) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_8));
            return convertView;
        } else if (position == 8) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_9));
            return convertView;
        } else if (position == 9) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_10));
            return convertView;
        } else if (position == 10) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_11));
            return convertView;
        } else if (position == 11) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_12));
            return convertView;
        } else if (position == 12) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_13));
            return convertView;
        } else if (position == 13) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_14));
            return convertView;
        } else if (position == 14) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_15));
            return convertView;
        } else if (position == 15) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_16));
            return convertView;
        } else if (position == 16) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_17));
            return convertView;
        } else if (position == 17) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_18));
            return convertView;
        } else if (position == 18) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_19));
            return convertView;
        } else if (position == 19) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_20));
            return convertView;
        } else if (position == 20) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_21));
            return convertView;
        } else if (position == 21) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_22));
            return convertView;
        } else if (position == 22) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_23));
            return convertView;
        } else if (position == 23) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_24));
            return convertView;
        } else if (position == 24) {
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_25));
            return convertView;
        } else if (position != 25) {
            return convertView;
        } else {
            // Position 25 is handled in this final else rather than in its own equality test, and
            // it uses b_color_26.
            colorImage.setColorFilter(context.getResources().getColor(R.color.b_color_26));
            return convertView;
        }
    }
}
