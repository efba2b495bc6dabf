/*
 * Shows frame thumbnails from a list of AdItem entries and routes taps in one of two ways:
 * straight to the adapter's listener, or, for entries whose adStatus is "on", through a dialog
 * that runs the ad flow first. onBindViewHolder loads the image, sets the badge from adStatus and
 * attaches a click listener, which rereads the item's adStatus at tap time. AdShowClickListener
 * handles the dialog's image tap and DialogDismissListener its cancel button; both are given the
 * activity and the dialog.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.api.ApiClient;
import app.frame.ui.ImageItemClickListener;
import model.AdItem;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

/**
 * Frame list built from AdItem entries. A null entry reports view type 2, which onCreateViewHolder creates no
 * holder for, and only type 0 rows are bound.
 */
public final class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BO_Activty_EditImage activity;
    public ArrayList<AdItem> items;
    /**
     * The constructor does not set this, so it must be assigned before any tap; every use casts it
     * to ImageItemClickListener.
     */
    public FrameClickCallback listener;

    public interface FrameClickCallback {
        void onItemClick(int position);
    }

    public final class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView badge;

        public FrameViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.item);
            this.badge = (ImageView) view.findViewById(R.id.txadonof);
        }
    }

    public FrameAdapter(BO_Activty_EditImage activity2, ArrayList arrayList) {
        this.activity = activity2;
        this.items = arrayList;
        new ApiClient(activity2);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.items.get(position) == null) {
            return 2;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (getItemViewType(position) == 0) {
            // Any exception while loading or setting the badge is printed and swallowed, so the
            // click listener below is still attached.
            try {
                Glide.with(this.activity).load(this.items.get(position).imageUrl).placeholder(R.drawable.bo_place_banner).into(((FrameViewHolder) holder).image);
                // The badge is shown only when adStatus is exactly "on"; any other status, null
                // included, hides it.
                if ("on".equals(this.items.get(position).adStatus)) {
                    Log.e("#adon", this.items.get(position).adStatus);
                    ((FrameViewHolder) holder).badge.setVisibility(0);
                } else {
                    Log.e("#adof", "" + this.items.get(position).adStatus);
                    ((FrameViewHolder) holder).badge.setVisibility(8);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                ((FrameViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // adStatus is read here at tap time, so a change made to the item after
                        // binding decides what this tap does.
                        Log.e("#adonfff000", "" + FrameAdapter.this.items.get(position).adStatus);
                        // There are three cases. "on" opens the ad dialog and returns without
                        // forwarding the tap; any other non-null status hides the badge and
                        // forwards; null forwards without touching the badge. Example: adStatus
                        // "off" hides the badge and calls onItemClick(position) at once.
                        if (FrameAdapter.this.items.get(position).adStatus != null) {
                            if (FrameAdapter.this.items.get(position).adStatus.equals("on")) {
                                Log.e("#adonfff", FrameAdapter.this.items.get(position).adStatus);
                                ((FrameViewHolder) holder).badge.setVisibility(0);
                                BO_Activty_EditImage activity2 = FrameAdapter.this.activity;
                                // A new dialog is built for each tap on an "on" item. It shows the
                                // same image as the row, with the placeholder until that image
                                // loads.
                                Dialog myDialog = new Dialog(activity2);
                                myDialog.requestWindowFeature(1);
                                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                myDialog.setCancelable(true);
                                myDialog.setContentView(R.layout.bo_dialog_videoshow);
                                ImageView dialog_image = (ImageView) myDialog.findViewById(R.id.adimshow);
                                RelativeLayout showimage = (RelativeLayout) myDialog.findViewById(R.id.showim);
                                ImageView cancelButton = (ImageView) myDialog.findViewById(R.id.cancle_dialog);
                                Glide.with(activity2).load(FrameAdapter.this.items.get(position).imageUrl).placeholder(R.drawable.bo_place_banner).into(dialog_image);
                                // Tapping the image runs the ad flow and then forwards the tap,
                                // while the cancel button only closes the dialog.
                                showimage.setOnClickListener(new AdShowClickListener(FrameAdapter.this, activity2, myDialog, position));
                                cancelButton.setOnClickListener(new DialogDismissListener(activity2, myDialog));
                                // The dialog is not shown if the activity is finishing; the return
                                // below still applies, so in that case the tap is dropped.
                                if (!activity2.isFinishing()) {
                                    myDialog.show();
                                }
                                // Returning here keeps the tap from reaching the listener until
                                // the ad flow in AdShowClickListener completes.
                                return;
                            }
                            Log.e("#adonfff1111", FrameAdapter.this.items.get(position).adStatus);
                            ((FrameViewHolder) holder).badge.setVisibility(8);
                        } else {
                            Log.e("#adonfff222", "" + FrameAdapter.this.items.get(position).adStatus);
                        }
                        ((ImageItemClickListener) FrameAdapter.this.listener).onItemClick(position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_item_frame, parent, false));
        }
        return null;
    }
}
