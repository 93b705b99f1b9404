/*
 * A refresh resets the subscription page to 1 before reloading the channels; a non-refresh call
 * reloads with the current page value unchanged.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.PullToRefreshListView;

class SubsRefreshListener implements PullToRefreshListView.OnRefreshListener {
	final SubsActivity activity;

	SubsRefreshListener(SubsActivity subsActivity) {
		this.activity = subsActivity;
	}

	@Override
	public void onRefresh(PullToRefreshListView view, boolean isRefresh) {
		// 重置加载页码
		if (isRefresh) {
			activity.page = 1;
		}

		activity.loadChannels();
	}
}
