/*
 * RecyclerView adapter that shows one image per drawable resource id and reports taps, through
 * MagicItemClickListener, to the activity it was built with. A row scales in with a random
 * duration the first time a new highest position is bound.
 */
package app.collage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;
import java.util.Random;

public final class MagicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Integer> items;
    public MagicClickCallback listener;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    public int lastAnimatedPosition = -1;
    public interface MagicClickCallback {
        void onItemClick(int i);
    }

    public MagicAdapter(Activity activity, ArrayList<Integer> items) {
        this.items = items;
        // The activity must implement MagicClickCallback, or this cast throws at construction.
        this.listener = (MagicClickCallback) activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MagicViewHolder holder2 = (MagicViewHolder) holder;
        View view = holder2.itemView;
        // Only positions beyond the highest one seen so far are animated, so scrolling back up
        // does not replay the effect.
        if (position > this.lastAnimatedPosition) {
            Animation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            // nextInt(501) gives 0 to 500 inclusive, so each animation lasts at most 500 ms.
            anim.setDuration((long) new Random().nextInt(501));
            view.startAnimation(anim);
            this.lastAnimatedPosition = position;
        }
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        holder2.setIsRecyclable(false);
        holder2.image.setImageResource(this.items.get(position).intValue());
        holder2.image.setOnClickListener(new MagicItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MagicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_magic_adapter, parent, false));
    }

    public final class MagicViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public MagicViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imageView);
        }
    }
}
