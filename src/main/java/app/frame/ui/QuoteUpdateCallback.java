/*
 * Handles the reply to a frame view report. A "1" result whose key is neither -1 nor -2 adds one
 * to the view count stored as text on the frame at the remembered position; -2 and -1 show the
 * invalid user or unauthorized dialog.
 */
package app.frame.ui;

import interfaces.QuoteListCallback;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

/**
 * Increments the view count of the clicked frame once the server accepted the view.
 */
public final class QuoteUpdateCallback implements QuoteListCallback {
    public final BO_Activty_EditImage activity;
    public final int position;

    public QuoteUpdateCallback(BO_Activty_EditImage activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onStart() {}

    @Override
    public void onEnd(String cache, String key, String msg, ArrayList result) {
        if (cache.equals("1")) {
            if (key.equals("-1") || key.equals("-2")) {
                if (key.equals("-2")) {
                    activity.requestHelper.showInvalidUserDialog(msg);
                } else {
                    activity.requestHelper.showDialog(activity.getString(R.string.error_unauth_access), msg);
                }
            } else {
                // viewCount is a decimal string, so it is parsed, incremented and written back;
                // for example "41" becomes "42". position must still index frameList when the
                // reply arrives.
                BO_Activty_EditImage.frameList.get(position).viewCount = String.valueOf(Integer.parseInt(
                        BO_Activty_EditImage.frameList.get(position).viewCount) + 1);
            }
        }
    }
}
