/*
 * Fires an abstract page-load callback when a RecyclerView scrolls near the end of its items, for
 * linear, grid and staggered grid layouts. Each onScrolled call reads the item count and the last
 * visible position from the layout manager. It restarts paging when the list shrinks, clears the
 * loading flag once the count grows, and calls onLoadMore when the last visible position is within
 * visibleThreshold of the end. The loading flag allows only one request at a time until new items
 * arrive, and resetState or a shrinking list restarts paging at startingPageIndex.
 */
package unlimited.universal.music.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private static final String TAG = "EndlessRecyclerViewScrollListener";
    /**
     * This is the number of items left before the end that triggers a load; the grid constructors
     * multiply it by the span count, so 3 with 2 spans becomes 6 items.
     */
    private int visibleThreshold = 3;
    private int currentPage = 2;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so nothing loads until the first non-empty count has been recorded as the
     * baseline.
     */
    private boolean loading = true;
    private int startingPageIndex = 2;

    private RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public void setStartingPageIndex(int startingPageIndex) {
        this.startingPageIndex = startingPageIndex;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    /**
     * Returns the largest entry, which is the furthest visible position across all spans; an empty
     * array yields 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        // A smaller count means the data was replaced or cleared, so paging restarts; an empty
        // list also sets loading again so the next fill is recorded as a baseline instead of
        // triggering a load.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // With threshold 3 and 20 items, a last visible position of 17 gives 20 > 20, so nothing
        // loads, while 18 gives 21 > 20, so onLoadMore receives the current page; the page then
        // advances and loading blocks further calls until the count grows.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            onLoadMore(currentPage, totalItemCount, view);
            currentPage++;
            loading = true;
        }
    }

    public void resetState() {
        this.currentPage = startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }
}
