/*
 * Focus handler on the reply input: gaining focus hides the activity's voice recorder view, while
 * losing focus leaves the recorder as it is.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

/**
 * Typing hides the recorder.
 */
class EditFocusListener implements View.OnFocusChangeListener {

	final TopicDetailActivity activity;

	EditFocusListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.voiceRecoderView.setVisibility(View.GONE);
		}
	}
}
