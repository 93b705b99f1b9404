package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.widget.TitleBar;

/**
 * Back in the title bar: as the back key, a draft asks first.
 */
class LeftClickListener implements TitleBar.OnLeftClickListener {

	final TopicDetailActivity activity;

	LeftClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v, TitleBar titleBar) {
		if (activity.hasInput()) {
			activity.showDiscardDialog();
		} else {
			activity.finishWithResult();
		}
	}
}
