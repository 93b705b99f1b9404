package com.yy.android.yyedu.activity;

import android.content.DialogInterface;

/**
 * Drops the draft and leaves, returning the topic.
 */
class DiscardOkListener implements DialogInterface.OnClickListener {

	final TopicDetailActivity activity;

	DiscardOkListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finishWithResult();
	}
}
