/*
 * Handles a tap on the preview image in the dialog built by ImageListAdapter.showImageDialog. It
 * closes the dialog, records a view and stores the item id in AppConstants.selectedFrameId. It
 * then runs AdManager.showRewardedAdOrFallback and opens the editor from its onDone.
 */
package app.collage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import app.api.AppConstants;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;

public final class DialogImageClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final Activity activity;
    public final Dialog dialog;
    public final int position;

    public DialogImageClickListener(ImageListAdapter adapter, Activity activity, Dialog dialog, int position) {
        this.adapter = adapter;
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }

        // The view is recorded before the ad runs, so it is sent even if onDone is never reached.
        ImageListAdapter.fetchImageData(adapter, position);
        AppConstants.selectedFrameId = ImageListAdapter.items.get(position).id;


        AdManager.showRewardedAdOrFallback(activity, new AdManager.AdCallback() {
            @Override
            public void onDone() {
                Intent intent = new Intent(activity, BO_Activty_EditImage.class);
                intent.putExtra("id", adapter.categoryId);
                intent.putExtra("position", position);
                intent.putExtra("frame", ImageListAdapter.items.get(position).frame);
                // Unlike the interstitial callbacks, the editor is started for a result with
                // request code 1, so the activity's onActivityResult receives its outcome.
                activity.startActivityForResult(intent, 1);

            }
        });

    }
}
