/*
 * A pull-to-refresh from the list header posts message 1 to the activity's background handler;
 * refreshes from the footer are ignored.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.PullToRefreshListView;

class OnLineLiveRefreshListener implements PullToRefreshListView.OnRefreshListener {

	final OnLineLiveCourseListActivity activity;
	
	OnLineLiveRefreshListener(OnLineLiveCourseListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshListView refreshView, boolean fromHeader) {
		if (fromHeader) {
			activity.backgroundHandler.sendEmptyMessage(1);
		}
	}
	
}
