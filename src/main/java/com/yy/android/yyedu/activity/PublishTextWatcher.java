/*
 * After every edit, asks the activity whether it has anything to publish and enables or disables
 * the title bar's right button to match; the before and during callbacks do nothing.
 */
package com.yy.android.yyedu.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Publishing is enabled while there is something to publish.
 */
class PublishTextWatcher implements TextWatcher {

	final PublishTopicActivity activity;

	PublishTextWatcher(PublishTopicActivity activity) {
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
		activity.titleBar.setRightButtonEnable(activity.hasContent());
	}
}
