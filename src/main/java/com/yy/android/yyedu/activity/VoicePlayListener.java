package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.VoicePlayer;

/**
 * Playing a topic or post voice stops the playback of the reply's recording.
 */
class VoicePlayListener implements VoicePlayer.OnVoicePlayListener {

	final TopicDetailActivity activity;

	VoicePlayListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStartPlay(VoicePlayer player) {
		activity.voiceRecoderView.stopPlaying();
	}
}
