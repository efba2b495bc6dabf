/*
 * When an ad callback reports it is done, opens the frame screen for the category item at a stored
 * position. The host listener supplies the category activity, its items list, its click tag and
 * its search text. A handler is built for each click with the tapped index, and it logs that
 * item's id and the search text before starting the new activity.
 */
package app.frame.ui;

import android.content.Intent;
import android.util.Log;

import app.ads.AdManager;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_App_Frame_Activity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.FrameCategoryListener;

public final class FrameCategoryClickHandler implements AdManager.AdCallback {
    public final FrameCategoryListener host;
    public final int position;

    @Override
    public final void onDone() {
        Log.e("#fr_catifdclkkk", this.host.category.items.get(this.position).id + "-" + this.host.category.searchText);
        // position must still index into items. cattype is always sent as "start", along with the
        // click tag and the item's name and id.
        Intent intent = new Intent(this.host.category, BO_App_Frame_Activity.class);
        intent.putExtra("cat", this.host.category.clickTag);
        intent.putExtra("catName", this.host.category.items.get(this.position).name);
        intent.putExtra("catid", this.host.category.items.get(this.position).id);
        intent.putExtra("cattype", "start");
        // The frame activity is launched from the category activity, which is the context the
        // intent was built with.
        this.host.category.startActivity(intent);
    }

    public FrameCategoryClickHandler(FrameCategoryListener host, int i) {
        this.host = host;
        this.position = i;
    }
}
