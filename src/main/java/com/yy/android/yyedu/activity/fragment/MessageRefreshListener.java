package com.yy.android.yyedu.activity.fragment;

import com.yy.android.yyedu.widget.PullToRefreshListView;

/**
 * A pull at the top reloads the message box from page 1; one at the bottom loads the next page.
 */
class MessageRefreshListener implements PullToRefreshListView.OnRefreshListener {

	final MessageBoxFragment fragment;

	MessageRefreshListener(MessageBoxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshListView parent, boolean fromTop) {
		if (fromTop) {
			fragment.page = 1;
		}
		fragment.loadMessages();
	}
}
