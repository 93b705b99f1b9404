package com.yy.android.yyedu.activity;

import android.view.View;

/**
 * Typing in the content box closes the image and voice panel below it.
 */
class PublishContentClickListener implements View.OnClickListener {

	final PublishTopicActivity activity;

	PublishContentClickListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bottomContent.setVisibility(View.GONE);
	}
}
