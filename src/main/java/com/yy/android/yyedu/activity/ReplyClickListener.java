package com.yy.android.yyedu.activity;

import android.view.View;

/**
 * Replies to the post of a reply row (its tag is the row position).
 */
class ReplyClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	ReplyClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.replyTo((Integer) v.getTag());
	}
}
