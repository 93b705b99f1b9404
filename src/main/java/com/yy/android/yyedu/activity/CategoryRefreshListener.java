/*
 * A pull-down resets activity.page to 1, so the load task clears and rebuilds the list. A pull-up
 * keeps the current page, so the next page is appended. Both then start loading.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.PullToRefreshListView;

class CategoryRefreshListener implements PullToRefreshListView.OnRefreshListener {

	final CategoryDetailActivity activity;
	
	CategoryRefreshListener(CategoryDetailActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onRefresh(PullToRefreshListView refreshView, boolean isPullDown) {
        if (isPullDown) {
            activity.page = 1;
        }
        activity.startLoading();
    }
}
