/*
 * Title bar right button handler that starts publishing by calling activity.publish(), with no
 * checks of its own.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.widget.TitleBar;

class PublishRightClickListener implements TitleBar.OnRightClickListener {

	final PublishTopicActivity activity;

	PublishRightClickListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick(View v, TitleBar titleBar) {
		activity.publish();
	}
}
