/*
 * Pull-to-refresh on the channel list only resets the list header and starts no reload.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.PullToRefreshListView;

class ScanChannelRefreshListener implements PullToRefreshListView.OnRefreshListener {
	final ScanChannelActivity activity;

	ScanChannelRefreshListener(ScanChannelActivity scanChannelActivity) {
		this.activity = scanChannelActivity;
	}

	@Override
	public void onRefresh(PullToRefreshListView view, boolean isRefresh) {
		// 重置列表视图头部
		activity.listView.onRefreshComplete();
	}

}
