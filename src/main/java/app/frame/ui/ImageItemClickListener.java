package app.frame.ui;

import android.util.Log;

import app.api.AppConstants;
import app.collage.FrameAdapter;
import app.quote.task.QuoteListTask;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

/**
 * Frame list click: reports the view to the backend when online, remembers the chosen
 * frame and loads it into the photo frame view via Glide.
 */
public final class ImageItemClickListener implements FrameAdapter.FrameClickCallback {
    public final BO_Activty_EditImage activity;

    public ImageItemClickListener(BO_Activty_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The view is reported only when online. The frame is still selected and shown when
        // offline.
        if (activity.requestHelper.isNetworkAvailable()) {
            // position must be a valid index into frameList. It is also handed to
            // QuoteUpdateCallback for the count update. The frame's id is the counted image.
            new QuoteListTask(new QuoteUpdateCallback(activity, position), activity.requestHelper
                    .buildRequestBody("get_image_single_quotes_id4", 0, BO_Activty_EditImage.frameList.get(position).id, ""))
                    .execute(new String[0]);
        }
        AppConstants.selectedFrameId = BO_Activty_EditImage.frameList.get(position).id;
        Log.e("#data", String.valueOf(position));
        activity.frameUrl = BO_Activty_EditImage.frameList.get(position).imageUrl;
        // Loads the frame's image URL into photoFrame, the same URL stored in frameUrl above.
        com.bumptech.glide.Glide.with(activity)
                .load(BO_Activty_EditImage.frameList.get(position).imageUrl)
                .placeholder(R.drawable.bo_place_banner)
                .into(activity.photoFrame);
    }
}
