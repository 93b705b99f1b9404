/*
 * TextWatcher on the reply input that recomputes the send button's enabled state from
 * activity.hasInput() after each edit; the other two callbacks do nothing.
 */
package com.yy.android.yyedu.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The send button is enabled while there is something to send.
 */
class PostTextWatcher implements TextWatcher {

	final TopicDetailActivity activity;

	PostTextWatcher(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.postButton.setEnabled(activity.hasInput());
	}
}
