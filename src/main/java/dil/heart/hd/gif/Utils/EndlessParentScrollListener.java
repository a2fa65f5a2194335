package dil.heart.hd.gif.Utils;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;

/**
 * Asks for the next page once the scroll view reaches the end of its child, and again only after
 * that page has added items to the grid.
 */
public abstract class EndlessParentScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final GridLayoutManager layoutManager;
    private int currentPage = 0, previousTotalItemCount = 0;
    /**
     * True at the start, so no request is made before the first page has filled the grid.
     */
    private boolean loading = true;

    public EndlessParentScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int totalItemCount = layoutManager.getItemCount();
        // Only a grown item count ends loading.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // The bottom is reached at child height minus view height. A 3000 px child in an 800 px
        // view gives 2200.
        if (!loading && scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            loading = true;
            onLoadMore(++currentPage, totalItemCount);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
