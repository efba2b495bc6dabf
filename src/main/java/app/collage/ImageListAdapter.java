/*
 * Binds a list of Quote entries into a RecyclerView of image cards, with null entries shown as ad
 * slots. The entry list and the ApiClient are static, so each new adapter replaces what
 * ApiResponseCallback, ItemClickListener, DialogImageClickListener and the edit callbacks read.
 * Binding attaches an ItemClickListener to each card, which either opens the preview dialog from
 * showImageDialog or goes through an interstitial. Both paths call fetchImageData to record a view
 * before the editor starts.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.api.ApiClient;
import model.Quote;
import app.quote.task.QuoteListTask;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_App_Frame_Activity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;
import com.facebook.ads.NativeAdLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by all instances and rebuilt in each constructor; ApiResponseCallback uses it to show
     * error dialogs.
     */
    public static ApiClient helper;
    /**
     * Static and reassigned by each constructor, so positions held by listeners and callbacks
     * index into the latest list; a null entry marks an ad slot.
     */
    public static ArrayList<Quote> items;
    public Activity activity;
    public Boolean showStatusIcon = false;
    /**
     * Read from the activity's static field when the adapter is created, not on each click; it is
     * sent as the "id" extra to the editor.
     */
    public String categoryId = BO_App_Frame_Activity.categoryId;

    // View types: -1 = loading footer, 2 = ad slot (null item), 0 = image item
    @Override
    public final int getItemViewType(int position) {
        // For example, with three items, position 3 yields -1, a null entry yields 2 and any other
        // entry yields 0.
        return position == items.size() ? -1 : items.get(position) == null ? 2 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Only image rows are bound; ad and footer holders get no data.
        if (getItemViewType(position) == 0) {
            // Image loading and overlay errors are caught and printed, so the counts below still
            // bind.
            try {

                Glide.with(this.activity).load(items.get(position).imageUrl).placeholder(R.drawable.bo_place_banner).into(((ImageViewHolder) holder).image);



                // The overlay shows only for "on"; any other status, null included, hides it.
                if("on".equals(items.get(position).adStatus)){

                    ((ImageViewHolder) holder).adOverlay.setVisibility(View.VISIBLE);

                }
                else {
                    ((ImageViewHolder) holder).adOverlay.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Counts arrive as numeric strings and are parsed with Double.parseDouble before
            // ApiClient.formatCount. A new ItemClickListener capturing this position and holder
            // then replaces the click area's listener on every bind.
            if (holder instanceof ImageViewHolder) {
                ((ImageViewHolder) holder).downloadCount.setText(ApiClient.formatCount(Double.parseDouble(items.get(position).downloadCount)));
                ((ImageViewHolder) holder).viewCount.setText(ApiClient.formatCount(Double.parseDouble(items.get(position).viewCount)));


                // The status icon shows only when the adapter was built with showStatusIcon true and the
                // item is approved.
                if (showStatusIcon && items.get(position).quoteStatus) {
                    ((ImageViewHolder) holder).statusIcon.setVisibility(View.VISIBLE);
                } else {
                    ((ImageViewHolder) holder).statusIcon.setVisibility(View.GONE);
                }


                ((ImageViewHolder) holder).frameClickArea.setOnClickListener(new ItemClickListener(this, position, holder));
            } else {
                // Reached only for a holder that is not an ImageViewHolder; with a single row, the
                // shared footer spinner is hidden.
                if (getItemCount() == 1) {
                    ProgressViewHolder.progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    public ImageListAdapter(BO_App_Frame_Activity context, Boolean showStatusIcon, ArrayList<Quote> items) {
        // Assigning the static list here changes what every existing adapter and callback reads
        // too.
        ImageListAdapter.items = items;
        this.activity = context;
        this.showStatusIcon = showStatusIcon;
        helper = new ApiClient(context);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so an item's id changes when entries before it are inserted or
        // removed.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type from getItemViewType gets its own layout; any other type returns null.
        if (viewType == -1) {
            return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_layout_progressbar, parent, false));
        } else if (viewType == 0) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_quotes_image, parent, false));
        } else if (viewType == 2)
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_item_ad, parent, false));

        return null;
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView viewCount;
        public TextView downloadCount;
        public ImageView statusIcon;
        public RoundedImageView image;
        public RelativeLayout frameClickArea,adOverlay;
        public ImageViewHolder(View view) {
            super(view);
             image = view.findViewById(R.id.iv_by_cat);
             adOverlay=view.findViewById(R.id.txadonof);
             statusIcon = view.findViewById(R.id.iv_img_status);
             viewCount = view.findViewById(R.id.view_text);
             downloadCount = view.findViewById(R.id.down_text);
            ProgressBar progressBar = view.findViewById(R.id.pb_image_by_cat);
             frameClickArea = view.findViewById(R.id.frame_click_rl);
            // Uses the enclosing adapter's activity for the tooltip string, which requires this
            // holder to be an inner, non-static class.
            TooltipCompat.setTooltipText(statusIcon, activity.getString(R.string.approved));
        }
    }

    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Static, so it points at the spinner of the most recently created footer holder and stays
         * null until one exists.
         */
        public static CircularProgressBar progressBar;
        public ProgressViewHolder(View view) {
            super(view);
             progressBar = view.findViewById(R.id.pb);
        }
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View view) {
            super(view);
            RelativeLayout frameLayout = view.findViewById(R.id.relAd_bignative);
            NativeAdLayout nativeAdLayout = view.findViewById(R.id.native_ad_container);

        }
    }
    /**
     * Records a view for one item. When the network is available, it sends a single-item request
     * for that item's id, and ApiResponseCallback raises its viewCount on reply; offline, nothing
     * is sent.
     */
    public static void fetchImageData(ImageListAdapter adapter, int position) {
        if (helper.isNetworkAvailable()) {
            new QuoteListTask(new ApiResponseCallback(adapter, position), helper.buildRequestBody("get_image_single_quotes_id4", 0, items.get(position).id, "")).execute(new String[0]);
        }
    }


    /**
     * Shows a preview dialog of the item's image. Tapping the image continues to the rewarded-ad
     * flow and the editor, while the cancel icon only closes the dialog.
     */
    public static void showImageDialog(ImageListAdapter adapter, Activity activity, int position) {
        Dialog nDialog = new Dialog(activity);
        nDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        nDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        nDialog.setCancelable(true);
        nDialog.setContentView(R.layout.bo_dialog_videoshow);

        ImageView shows = nDialog.findViewById(R.id.adimshow);
        View img = nDialog.findViewById(R.id.showim);

        ImageView cancel_dialog=nDialog.findViewById(R.id.cancle_dialog);


        Glide.with(activity)
            .load(items.get(position).imageUrl)
            .placeholder(R.drawable.bo_place_banner).into(shows);

        img.setOnClickListener(new DialogImageClickListener(adapter, activity, nDialog, position));
        cancel_dialog.setOnClickListener(new DismissDialogListener(activity, nDialog));

        // The dialog is not shown for a finishing activity, since that activity's window is being
        // torn down.
        if (!activity.isFinishing()) {
            nDialog.show();
        }
    }


}
