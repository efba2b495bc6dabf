/*
 * Receives the reply to the single-item request sent by ImageListAdapter.fetchImageData. Unless
 * the server reports status -1 or -2, it adds one to that item's viewCount in the shared static
 * list.
 */
package app.collage;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import interfaces.QuoteListCallback;

import java.util.ArrayList;

public final class ApiResponseCallback implements QuoteListCallback {
    public final ImageListAdapter adapter;
    public final int position;

    public ApiResponseCallback(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onStart() {
    }

    // On success, increments the item's view count unless the server rejected the request
    @Override
    public final void onEnd(String success, String status, String message, ArrayList list) {
        if (success.equals("1")) {
            // Status -2 shows the invalid-user dialog, and -1 shows an unauthorized-access dialog
            // with the server message. Both return before the count changes.
            if (status.equals("-2") || status.equals("-1")) {
                if (status.equals("-2")) {
                    ImageListAdapter.helper.showInvalidUserDialog(message);
                    return;
                } else {
                    ImageListAdapter.helper.showDialog(adapter.activity.getString(R.string.error_unauth_access), message);
                    return;
                }
            }

            // viewCount is a decimal string, so "41" is parsed, incremented and written back as
            // "42".
            ImageListAdapter.items.get(position).viewCount = String.valueOf(Integer.parseInt(ImageListAdapter.items.get(position).viewCount) + 1);
        }
    }
}
