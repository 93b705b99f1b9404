package com.yy.android.yyedu.activity;

import android.view.View;

/**
 * The voice button shows the recorder in place of the keyboard, or hides it again.
 */
class AudioButtonClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	AudioButtonClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.voiceRecoderView.getVisibility() == View.VISIBLE) {
			activity.voiceRecoderView.setVisibility(View.GONE);
		} else {
			activity.hideKeyboard();
			activity.voiceRecoderView.setVisibility(View.VISIBLE);
		}
	}
}
