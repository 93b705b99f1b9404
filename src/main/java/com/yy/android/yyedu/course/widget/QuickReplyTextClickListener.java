package com.yy.android.yyedu.course.widget;

import android.view.View;

/**
 * A click on a reply slot closes the popup and hands the slot's text (its tag) to the listener.
 * An empty slot has no tag and sends nothing.
 */
class QuickReplyTextClickListener implements View.OnClickListener {

	final QuickReplyWindow window;

	QuickReplyTextClickListener(QuickReplyWindow window) {
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
		Object tag = v.getTag();
		if (tag != null && window.chatSelectedListener != null) {
			window.chatSelectedListener.onChatSelected(tag.toString());
		}
	}
}
