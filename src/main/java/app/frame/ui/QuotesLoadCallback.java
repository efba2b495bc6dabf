/*
 * Feeds the results of a quote request into the sticker screen's lists and recycler. onStart
 * resets the screen only when no stickers are held yet, so loading later pages keeps the items
 * already shown. onEnd checks the status code, then the verify code, then whether any quotes
 * arrived, and after every branch it hides the secondary loading text. A successful load appends
 * the quotes to both the backup list and the display list and advances the page counter.
 */
package app.frame.ui;

import android.util.Log;

import app.collage.StickerAdapter;
import model.Quote;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_CatStickerActivity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

/**
 * Handles quote loading for the sticker activity. onStart resets the screen for a first load, and
 * onEnd fills the lists and the adapter.
 */
public final class QuotesLoadCallback implements interfaces.QuoteDetailCallback {
    public final BO_CatStickerActivity activity;

    @Override
    public final void onEnd(String status, String verifyStatus, String message, ArrayList quotes) {
        Log.e("#onEnd", "onEnd");
        // status and verifyStatus must be non-null, since equals is called on them; any status
        // other than "1" is shown as a server error.
        if (!status.equals("1")) {
            BO_CatStickerActivity stickerActivity = this.activity;
            stickerActivity.setEmptyMessage(Boolean.FALSE, stickerActivity.getString(R.string.err_server));
        } else {
            Log.e("#success", status);
            // A verify code of "-2" opens the invalid-user dialog with the server message, and
            // "-1" opens the unauthorised-access dialog; any other code continues to the results.
            if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {
                if (verifyStatus.equals("-2")) {
                    this.activity.apiClient.showInvalidUserDialog(message);
                } else {
                    BO_CatStickerActivity stickerActivity = this.activity;
                    stickerActivity.apiClient.showDialog(stickerActivity.getString(R.string.error_unauth_access), message);
                }
            } else {
                Log.e("#verifyStatus", verifyStatus);
                if (quotes.size() == 0) {
                    Log.e("#arrayListQuotes", String.valueOf(quotes));
                    // On an empty result isLoading is set to TRUE, and that same value is passed
                    // to setEmptyMessage along with the no-quotes text.
                    this.activity.isLoading = Boolean.TRUE;
                    BO_CatStickerActivity stickerActivity = this.activity;
                    stickerActivity.setEmptyMessage(stickerActivity.isLoading, stickerActivity.getString(R.string.err_no_quotes_found));
                } else {
                    Log.println(7, "arrayListTemp11", String.valueOf(this.activity.stickerItems.size()));
                    // backupItems takes the raw list, while each element is cast to Quote before
                    // it goes into stickerItems, so a non-Quote element throws ClassCastException
                    // here.
                    this.activity.backupItems.addAll(quotes);
                    for (int i = 0; i < quotes.size(); i++) {
                        Log.println(7, "getdata", String.valueOf(((Quote) quotes.get(i)).data));
                        this.activity.stickerItems.add((Quote) quotes.get(i));
                    }
                    Log.e("#walllll", "" + this.activity.stickerItems.size());
                    BO_CatStickerActivity stickerActivity = this.activity;
                    // The page counter advances only when quotes arrived; for example, three
                    // quotes on page 1 move currentPage to 2.
                    stickerActivity.currentPage++;
                    // When hasMore is false, a new StickerAdapter is built over stickerItems and
                    // attached to the recycler. Otherwise the existing adapter, if there is one,
                    // is only notified. stickerItems has at least one element here, so get(0) in
                    // the log below has an item to read.
                    if (!stickerActivity.hasMore) {
                        Log.println(7, "!isScroll", new StringBuilder("!isScroll").append(this.activity.stickerItems.get(0).name).append("   ").append(this.activity.backupItems.size()).toString());
                        Log.e("#walllll111212", "" + this.activity.stickerItems.size());
                        BO_CatStickerActivity adapterOwner = this.activity;
                        StickerAdapter stickerAdapter = new StickerAdapter(adapterOwner, adapterOwner.stickerItems);
                        adapterOwner.gridAdapter = stickerAdapter;
                        adapterOwner.imageRecycler.setAdapter(stickerAdapter);
                        this.activity.gridAdapter.notifyDataSetChanged();
                    } else if (stickerActivity.gridAdapter != null) {
                        stickerActivity.gridAdapter.notifyDataSetChanged();
                    }
                    BO_CatStickerActivity messageTarget = this.activity;
                    messageTarget.setEmptyMessage(Boolean.TRUE, messageTarget.getString(R.string.err_no_quotes_found));
                }
            }
        }
        this.activity.loadingTextSecondary.setVisibility(8);
    }

    @Override
    public final void onStart() {
        Log.e("#LoadQuotes", "LoadQuotes");
        // The reset runs only before a first load; for example, with 20 stickers already held,
        // loading the next page leaves the lists and the views as they are.
        if (this.activity.stickerItems.size() == 0) {
            Log.e("#arrayList.size", String.valueOf(this.activity.stickerItems.size()));
            this.activity.backupItems.clear();
            this.activity.stickerItems.clear();
            // 8 is View.GONE and 0 is View.VISIBLE, so the recycler and the empty layout are
            // hidden while the loading text is shown.
            this.activity.imageRecycler.setVisibility(8);
            this.activity.emptyLayout.setVisibility(8);
            this.activity.loadingTextSecondary.setVisibility(0);
        }
    }

    public QuotesLoadCallback(BO_CatStickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }
}
