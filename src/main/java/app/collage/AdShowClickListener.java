/*
 * Click handler for the ad dialog that FrameAdapter opens on an "on" frame. It shows a rewarded ad
 * (or the manager's fallback), then closes the dialog and passes the stored position to the
 * adapter's listener.
 */
package app.collage;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ads.AdManager;
import app.frame.ui.ImageItemClickListener;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;

public final class AdShowClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AdManager.showRewardedAdOrFallback(activity, new AdManager.AdCallback() {
            @Override
            public final void onDone() {
                // The dialog is dismissed only while the activity is alive, but the item click
                // below is forwarded either way once the ad flow reports done.
                if (activity != null && !activity.isFinishing()) {
                    AdShowClickListener.this.dialog.dismiss();
                }
                ((ImageItemClickListener) AdShowClickListener.this.adapter.listener).onItemClick(position);
            }
        });
    }

    public final FrameAdapter adapter;
    public final Activity activity;
    public final Dialog dialog;
    public final int position;

    public AdShowClickListener(FrameAdapter adapter, BO_Activty_EditImage activity, Dialog dialog, int position) {
        this.adapter = adapter;
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }
}
