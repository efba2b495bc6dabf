/*
 * Binds a list of categories to a RecyclerView with two kinds of row: a null list entry becomes an
 * ad row, and any other entry becomes a card with a title and a remotely loaded image. The view
 * type chosen in getItemViewType decides both which holder onCreateViewHolder builds and whether
 * onBindViewHolder fills it.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.api.ApiClient;
import model.CategoryItem;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Holds the most recently inflated category row. onCreateViewHolder hands this view to the new
     * holder, so it must be set before a type 0 holder is built.
     */
    public View dailyView;
    public ArrayList<CategoryItem> items;
    /**
     * The constructor sets this to "Daily", and onCreateViewHolder inflates a fresh category row
     * only while it has that value.
     */
    public String layoutMode;

    /**
     * Looks up the ad container views but keeps no reference to them; onBindViewHolder does no binding for this
     * row.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View view) {
            super(view);
            RelativeLayout adView = (RelativeLayout) view.findViewById(R.id.relAd_bignative);
            NativeAdLayout nativeAdContainer = (NativeAdLayout) view.findViewById(R.id.native_ad_container);
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            CardView cardView = (CardView) view.findViewById(R.id.card_main);
            this.title = (TextView) view.findViewById(R.id.textView);
            this.image = (ImageView) view.findViewById(R.id.imageView_cat);
        }
    }

    /**
     * The list is kept by reference, so later changes to it show up after the adapter is notified;
     * entries may be null to mark ad rows.
     */
    public CategoryAdapter(Activity activity2, ArrayList arrayList) {
        this.items = arrayList;
        this.activity = activity2;
        this.layoutMode = "Daily";
        new ApiClient(activity2);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: for a list [A, null, B], position 1 returns 2 (an ad row) and positions 0 and 2
        // return 0.
        if (this.items.get(position) == null) {
            return 2;
        }
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (getItemViewType(position) == 0) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            categoryViewHolder.title.setText(this.items.get(position).title);
            // Glide shows the placeholder banner until the image at imageUrl loads.
            Glide.with(this.activity).load(this.items.get(position).imageUrl).placeholder(R.drawable.bo_place_banner).into(categoryViewHolder.image);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            if (this.layoutMode.equals("Daily")) {
                this.dailyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_layout_subcategory_main, parent, false);
            }
            return new CategoryViewHolder(this.dailyView);
        } else if (viewType != 2) {
            return null;
        } else {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_item_ad, parent, false));
        }
    }
}
