package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.widget.TitleBar;

/**
 * The title bar's right button opens the topic actions.
 */
class RightClickListener implements TitleBar.OnRightClickListener {

	final TopicDetailActivity activity;

	RightClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick(View v, TitleBar titleBar) {
		activity.showActionSheet();
	}
}
