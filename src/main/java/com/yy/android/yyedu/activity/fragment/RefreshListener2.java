/*
 * Forwards a pull-to-refresh on the assignment list to setAlive, passing the widget's fromCache
 * flag straight through.
 */
package com.yy.android.yyedu.activity.fragment;

import com.yy.android.yyedu.widget.PullToRefreshListView;

class RefreshListener2 implements PullToRefreshListView.OnRefreshListener {
	
	final HomeworkFragment fragment;

	RefreshListener2(HomeworkFragment f) {
		fragment = f;
	}

	@Override
	public void onRefresh(PullToRefreshListView listView, boolean fromCache) {
		fragment.setAlive(fromCache);
	}

}
