/*
 * Callback for a frame list request: onStart runs before the request and onEnd receives the
 * outcome. On success with items, it appends them to the static frame lists and advances the
 * activity's page counter. Unless more pages are being loaded, it also installs a new frame
 * adapter wired to the click listener. Key -1 or -2 shows a dialog instead, and any other error
 * value flags the error state.
 */
package app.frame.ui;

import android.util.Log;

import app.collage.FrameAdapter;
import interfaces.QuoteListCallback;
import model.AdItem;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Receives a page of frame images: adds them to the frame lists, advances the page
 * index and sets up the frame list adapter with a click listener; shows the empty or
 * error state otherwise.
 */
public final class QuoteLoadCallback implements QuoteListCallback {
    public final BO_Activty_EditImage activity;

    public QuoteLoadCallback(BO_Activty_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (BO_Activty_EditImage.frameList.size() == 0) {
            BO_Activty_EditImage.frameList.clear();
        }
    }

    @Override
    public void onEnd(String error, String key, String message, ArrayList items) {
        // Only "1" leads to the key and item handling; any other value ends in
        // updateFrameVisibility(FALSE).
        if (error.equals("1")) {
            // Key -2 shows the invalid user dialog, and -1 shows the unauthorized access dialog,
            // each with the server's message.
            if (key.equals("-1") || key.equals("-2")) {
                if (key.equals("-2")) {
                    activity.requestHelper.showInvalidUserDialog(message);
                } else {
                    activity.requestHelper.showDialog(activity.getString(R.string.error_unauth_access), message);
                }
            } else if (items.size() == 0) {
                activity.getString(R.string.err_no_quotes_found);
                activity.updateFrameVisibility(Boolean.TRUE);
            } else {
                // secondFrameList receives the items in server order. The shuffle comes after, so
                // only frameList gets them reordered, and null entries are skipped there.
                BO_Activty_EditImage.secondFrameList.addAll(items);
                Collections.shuffle(items);
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) != null) {
                        BO_Activty_EditImage.frameList.add((AdItem) items.get(i));
                    }
                }
                // pageNumber rises only when a page actually brought items, so an empty page does
                // not advance it.
                activity.pageNumber++;
                Log.e("#PAGE!", String.valueOf(activity.pageNumber));
                try {
                    if (!activity.isLoadingMore) {
                        Log.e("#image_size1", "" + BO_Activty_EditImage.frameList.size());
                        FrameAdapter adapter = new FrameAdapter(activity, BO_Activty_EditImage.frameList);
                        activity.serviceItemRecyclerView.setAdapter(adapter);
                        adapter.listener = new ImageItemClickListener(activity);
                    }
                    activity.getString(R.string.err_no_quotes_found);
                    activity.updateFrameVisibility(Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.getString(R.string.err_server);
            activity.updateFrameVisibility(Boolean.FALSE);
        }
    }
}
