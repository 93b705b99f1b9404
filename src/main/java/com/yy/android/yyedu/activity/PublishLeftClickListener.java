/*
 * Title bar back handler for PublishTopicActivity: with content present it calls confirmDiscard,
 * which leaves the decision to that dialog, and with none it finishes at once.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.widget.TitleBar;

/**
 * Back: asks before dropping unsent content, else leaves.
 */
class PublishLeftClickListener implements TitleBar.OnLeftClickListener {

	final PublishTopicActivity activity;

	PublishLeftClickListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v, TitleBar titleBar) {
		if (activity.hasContent()) {
			activity.confirmDiscard();
		} else {
			activity.finish();
		}
	}
}
