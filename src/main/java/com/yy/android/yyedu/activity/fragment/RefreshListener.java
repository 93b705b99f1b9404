package com.yy.android.yyedu.activity.fragment;

import com.yy.android.yyedu.widget.PullToRefreshListView;

/**
 * A pull on the market list reloads it from the server.
 */
class RefreshListener implements PullToRefreshListView.OnRefreshListener {

    final CourseMarketFragment fragment;

    RefreshListener(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshListView parent, boolean fromTop) {
        fragment.setAlive(true);
    }
}
