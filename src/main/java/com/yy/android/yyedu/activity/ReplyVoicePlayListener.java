package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.VoicePlayerController;
import com.yy.android.yyedu.widget.VoiceRecoderView;

/**
 * Playing back the reply's recording stops any topic or post voice.
 */
class ReplyVoicePlayListener implements VoiceRecoderView.OnVoicePlayListener {

	final TopicDetailActivity activity;

	ReplyVoicePlayListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStartPlay(VoiceRecoderView voiceView) {
		VoicePlayerController.getInstance().stop();
	}
}
