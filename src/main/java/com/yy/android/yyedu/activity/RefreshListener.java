package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.PullToRefreshListView;

/**
 * A pull at the top reloads the replies from page 1; one at the bottom loads the next page.
 */
class RefreshListener implements PullToRefreshListView.OnRefreshListener {

	final TopicDetailActivity activity;

	RefreshListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshListView parent, boolean fromTop) {
		if (fromTop) {
			activity.pageNum = 1;
		}
		activity.loadPosts();
	}
}
