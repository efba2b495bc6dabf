/*
 * Uses the same paging scheme for the sticker grid. The subclass must be a CatStickerSpanLookup,
 * or the cast throws ClassCastException. A request is skipped while the activity's isLoading is
 * set, and the page number sent is one ahead of currentPage.
 */
package app.api;

import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_CatStickerActivity.CatStickerSpanLookup;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.PagerUpdateRunnable;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
	
    public int visibleThreshold = 5;
    public int currentPage = 0;
    public int previousTotal = 0;
    /**
     * Starts true. The first callback that sees a non-empty list clears it and records
     * previousTotal.
     */
    public boolean loading = true; 
    
    public GridLayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold is five times the span count, fixed when the listener is built.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = 0;
        
        if ((Object) layoutManager instanceof StaggeredGridLayoutManager) {
        	StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) (Object) layoutManager;
        	int [] lastVisibleItemPositions = gridLayoutManager.findLastVisibleItemPositions(null);
        	
        	// Take the largest position across all spans
        	int maxSize = lastVisibleItemPositions.length;
        	for (int i = 0; i < maxSize; i++) {
                if (i == 0) firstVisibleItem = lastVisibleItemPositions[i];
                else if (lastVisibleItemPositions[i] > firstVisibleItem) firstVisibleItem = lastVisibleItemPositions[i];
            }
        } else if (layoutManager instanceof GridLayoutManager || layoutManager instanceof LinearLayoutManager) {
        	// Holds the last visible position, or -1 when nothing is visible.
        	firstVisibleItem = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        }        

        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }
        
        if (!loading && (firstVisibleItem + visibleThreshold) > totalItemCount ) {
            // It increments even when isLoading skips the post, so a skipped page is not asked for
            // again under the same number.
            currentPage++;
            
            Log.e("#fr_currentPage11", ""+currentPage);

            // Example: the first trigger turns currentPage 0 into 1 and requests page 2.
            int page = currentPage + 1; // page 1 came with the category tap
            CatStickerSpanLookup listener = (CatStickerSpanLookup) this;
            // Only ArrayIndexOutOfBoundsException is caught here, and any other exception from
            // these lines propagates.
            try {
                Log.e("#load_scroll11", page + "-" + totalItemCount);
                if (!listener.activity.isLoading) {
                    // A zero delay still runs the request on a later looper pass on this thread.
                    new Handler().postDelayed(new PagerUpdateRunnable(listener, page), 0L);
                }
                // 0 is View.VISIBLE. The text shows whether or not a request was posted.
                listener.activity.loadingTextSecondary.setVisibility(0);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            // Set even when nothing was posted, so requests stay blocked until the item count
            // grows past previousTotal.
            loading = true;
        }
    }
}
