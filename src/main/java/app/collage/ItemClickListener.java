/*
 * Handles a tap on an image card using the position and holder captured at bind time. The item's
 * adStatus picks the route: "on" shows the overlay and the preview dialog. Any other non-null
 * value runs an interstitial and then EditAfterAdCallback, and null runs one and then
 * EditWithoutAdCallback.
 */
package app.collage;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final RecyclerView.ViewHolder holder;
    public final ImageListAdapter adapter;

    public ItemClickListener(ImageListAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Any exception, such as a stale position outside the list, is caught and printed, so the
        // tap goes no further.
        try {
            Log.e("#adonfff000", "" + ImageListAdapter.items.get(position).adStatus);

            if (ImageListAdapter.items.get(position).adStatus != null) {
                if (ImageListAdapter.items.get(position).adStatus.equals("on")) {

                    Log.e("#adonfff", ImageListAdapter.items.get(position).adStatus);


                    ((ImageListAdapter.ImageViewHolder) holder).adOverlay.setVisibility(View.VISIBLE);
                    ImageListAdapter.showImageDialog(adapter, adapter.activity, position);
                }
                else {
                    AdManager.showInterstitial(adapter.activity, new EditAfterAdCallback(this));
                }
            } else {
                AdManager.showInterstitial(adapter.activity, new EditWithoutAdCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
