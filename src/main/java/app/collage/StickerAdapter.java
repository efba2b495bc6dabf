package app.collage;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import model.Quote;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_CatStickerActivity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

import xa.r_2;
import xa.v_2;

/**
 * Adapter for sticker thumbnails. Every row uses the bo_item_sticker layout, whatever its view
 * type.
 */
public final class StickerAdapter extends RecyclerView.d_2 {
    public Activity activity;
    public ArrayList<Quote> items;
    public View itemView;

    public StickerAdapter(BO_CatStickerActivity activity, ArrayList<Quote> quotesArrayList) {
        items = quotesArrayList;
        this.activity = activity;
        new ApiClient(activity);
    }

    @Override
    public final int c(int position) {
        // The position is used as the view type, so no two positions share a type. Holders are not
        // recycled between positions.
        return position;
    }

    @Override
    public final long b(int position) {
        return position;
    }

    @Override
    public final RecyclerView.z_2 f(RecyclerView parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_item_sticker, parent, false);
        return new StickerViewHolder(itemView);
    }

    @Override
    public final void e(RecyclerView.z_2 holder, int position) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
        // A fresh click listener is attached on every bind.
        stickerViewHolder.image.setOnClickListener(new StickerClickListener());

        // Lazily create the shared image loader instance
        Activity activity = this.activity;
        // Double-checked creation under the class lock means concurrent binds build r_2.n only
        // once. The first caller's activity is the one passed in.
        if (r_2.n == null) {
            synchronized (r_2.class) {
                if (r_2.n == null) {
                    r_2.n = new r_2.b_2(activity).a();
                }
            }
        }
        r_2 loader = r_2.n;
        String path = this.items.get(position).imageUrl;
        v_2 request;
        // A null path still builds a request, with no Uri. A blank or whitespace-only path throws
        // IllegalArgumentException and aborts binding.
        if (path == null) {
            request = new v_2(loader, null);
        } else {
            if (path.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri uri = Uri.parse(path);
            request = new v_2(loader, uri);
        }
        // The placeholder is set before the request is started below.
        request.c = R.drawable.bo_scatter_sticker_placeholder;
        request.a(stickerViewHolder.image, new StickerLoadCallback());
    }

    @Override
    public final int a() {
        return items.size();
    }

    public final class StickerViewHolder extends RecyclerView.z_2 {
        public ImageView image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView_cat);
        }
    }
}
