package com.yy.android.yyedu.widget;

import android.widget.AbsListView;

/**
 * Receives the list's scroll events, forwarded because the list keeps the framework scroll
 * listener for itself.
 */
public interface PullToRefreshListView$MyOnScrollListener {
    public void onScrollStateChanged(AbsListView view, int scrollState);

    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount);
}
