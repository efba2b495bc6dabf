package app.collage;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.ads.AdManager;
import app.api.AppConstants;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;

/**
 * Runs after the interstitial for items whose adStatus is set but not "on". It records a view,
 * stores the item id in AppConstants.selectedFrameId and opens the editor.
 */
public final class EditAfterAdCallback implements AdManager.AdCallback {
    public final ItemClickListener listener;

    public EditAfterAdCallback(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDone() {

        Log.e("#adonfff1111", ImageListAdapter.items.get(listener.position).adStatus);

        // The item is looked up again when the ad finishes, so the shared list must still hold
        // this position by then.
        ImageListAdapter.fetchImageData(listener.adapter, listener.position);
        AppConstants.selectedFrameId = ImageListAdapter.items.get(listener.position).id;

        ((ImageListAdapter.ImageViewHolder) listener.holder).adOverlay.setVisibility(View.GONE);
        // The editor receives categoryId, the row position and the item's frame.
        Intent intent = new Intent(listener.adapter.activity, BO_Activty_EditImage.class);
        intent.putExtra("id", listener.adapter.categoryId);
        intent.putExtra("position", listener.position);
        intent.putExtra("frame", ImageListAdapter.items.get(listener.position).frame);

        listener.adapter.activity.startActivity(intent);
    }
}
