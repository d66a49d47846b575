package com.aldavik.android.base.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled down to its last rows, unless a page is
 * already loading or the end was reached. Works with a LinearLayoutManager or GridLayoutManager.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The next page is asked for when no more than this many rows are left below the screen.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private boolean loading = false;
    private boolean endReached = false;
    private int currentPage = 0;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a scroll down counts; layout passes report dy 0.
        if (dy <= 0 || loading || endReached)
            return;

        if (layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= layoutManager.getItemCount()) {
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    /**
     * Called with the number of the page to load, 1 for the first page after the initial one.
     */
    public abstract void onLoadMore(int page);

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Clearing the flag means a new list was started, so pages count from the first again.
     */
    public void setEndReached(boolean endReached) {
        this.endReached = endReached;
        if (!endReached)
            currentPage = 0;
    }
}
