/*
 * Both requests come from one scroll listener. The refreshing and loadingMore flags act as a lock,
 * so only one request runs at a time. Each flag stays set until the caller calls stopRefresh or
 * stopLoadMore, and until then no further request of either kind fires.
 */
package com.bx.core.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that asks its LoadDataListener for more when scrolled to its last item (while
 * load-more is on and no load is running) and, with pull-to-refresh on, for a refresh when
 * pulled down at its top. stopRefresh/stopLoadMore end the running load.
 */
public class PullToRefreshRecycleView extends RecyclerView {
    public interface LoadDataListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadDataListener loadDataListener;
    private boolean pullToRefreshEnable = true;
    private boolean loadMoreEnable;
    private boolean refreshing;
    private boolean loadingMore;

    public PullToRefreshRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public PullToRefreshRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A false canScrollVertically(1) means the bottom is reached. Requests come only
                // from real scroll movement, so a list too short to scroll never asks for more.
                if (dy > 0 && !canScrollVertically(1)) {
                    loadMore();
                } else if (dy < 0 && !canScrollVertically(-1)) {
                    // Refresh fires when an upward scroll reaches the top, because this check
                    // needs dy below zero. Pulling while already at the top makes no scroll and
                    // asks for nothing.
                    refresh();
                }
            }
        });
    }

    public void setLoadDataListener(LoadDataListener listener) {
        this.loadDataListener = listener;
    }

    public void setPullToRefreshEnable(boolean enable) {
        this.pullToRefreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    private void loadMore() {
        // loadMoreEnable starts false, so load-more stays off until it is enabled, while
        // pull-to-refresh starts on.
        if (loadMoreEnable && !loadingMore && !refreshing && loadDataListener != null) {
            // The flag is set before the listener runs, so a scroll during the callback cannot ask
            // a second time.
            loadingMore = true;
            loadDataListener.onLoadMore();
        }
    }

    private void refresh() {
        if (pullToRefreshEnable && !refreshing && !loadingMore && loadDataListener != null) {
            refreshing = true;
            loadDataListener.onRefresh();
        }
    }
}
