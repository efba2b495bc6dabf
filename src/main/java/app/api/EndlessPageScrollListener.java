/*
 * Watches grid scrolling and asks for the next page of image quotes when the last visible item
 * nears the end of the list. loading and previousTotal gate the requests. A request sets loading,
 * and only a later callback that sees the item count grow past previousTotal clears it. Each
 * request raises currentPage, posts an ImageQuotesCategoryRunnable and shows the activity's
 * progress bar.
 */
package app.api;

import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_App_Frame_Activity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.ImageQuotesCategoryRunnable;

/**
 * A subclass must be a BO_App_Frame_Activity.ImageQuotesHolder, or the cast during loading throws.
 */
public abstract class EndlessPageScrollListener extends RecyclerView.OnScrollListener {
	
    public int visibleThreshold;
    public int currentPage = 0;
    public int previousTotal = 0;
    /**
     * Starts true, so nothing is requested until a callback sees at least one item. An empty
     * adapter never triggers a request.
     */
    public boolean loading = true; 
    
    public GridLayoutManager layoutManager;

    public EndlessPageScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // Fixed here: a span count of 3 gives 15, so loading starts once the last visible position
        // is within 15 of the item count.
        visibleThreshold = 5 * layoutManager.getSpanCount();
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
        	// This holds the last visible position, or -1 when nothing is visible.
        	firstVisibleItem = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        }        

        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }
        
        // This fires when the position plus five times the span count exceeds the item count. For example, 20 +
        // 10 > 28.
        if (!loading && (firstVisibleItem + visibleThreshold) > totalItemCount ) {
            // The page number advances even when noDataFlag is set and nothing is posted.
            currentPage++;

            BO_App_Frame_Activity.ImageQuotesHolder listener = (BO_App_Frame_Activity.ImageQuotesHolder) this;
            Log.e("#load_scroll", currentPage + "-" + totalItemCount);
            if (!listener.activity.noDataFlag) {
                // A zero delay still defers the load to a later pass of this thread's looper,
                // after the callback returns.
                new Handler().postDelayed(new ImageQuotesCategoryRunnable(listener), 0L);
            }
            // 0 is View.VISIBLE. The bar shows even when noDataFlag blocks the request.
            listener.activity.progressBar.setVisibility(0);

            // No further page is requested until the item count grows past previousTotal.
            loading = true;
        }
    }
}
