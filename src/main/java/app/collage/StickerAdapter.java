/*
 * Binds a list of Quote entries into a RecyclerView of sticker thumbnails, which Picasso loads
 * from each entry's imageUrl. Every bind attaches a new StickerClickListener and passes a
 * StickerLoadCallback that ignores both load outcomes.
 */
package app.collage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import model.Quote;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_CatStickerActivity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.StickerClickListener;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * The caller's list is kept by reference, not copied.
     */
    public ArrayList<Quote> items;
    public View itemView;

    public StickerAdapter(BO_CatStickerActivity activity, ArrayList<Quote> quotesArrayList) {
        items = quotesArrayList;
        this.activity = activity;
        new ApiClient(activity);
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position gives every row its own view type. A holder is then recycled only
        // for the same position, and onCreateViewHolder runs for each new position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // itemView is overwritten on each creation and keeps only the last inflated row.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_item_sticker, parent, false);
        return new StickerViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
        // The listener is created without any position or item, so it gets no per-row data from
        // here.
        stickerViewHolder.image.setOnClickListener(new StickerClickListener());

        // A blank path throws IllegalArgumentException and aborts binding.
        Picasso.with(this.activity).load(this.items.get(position).imageUrl)
                .placeholder(R.drawable.bo_scatter_sticker_placeholder)
                .into(stickerViewHolder.image, new StickerLoadCallback());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView_cat);
        }
    }
}
