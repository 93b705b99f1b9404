package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.PullToRefreshListView;

/**
 * A pull at the top reloads from page 1; one at the bottom loads the next page.
 */
class UserTopicRefreshListener implements PullToRefreshListView.OnRefreshListener {

	final UserTopicActivity activity;

	UserTopicRefreshListener(UserTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshListView parent, boolean fromTop) {
		if (fromTop) {
			activity.page = 1;
		}
		activity.loadTopics();
	}
}
