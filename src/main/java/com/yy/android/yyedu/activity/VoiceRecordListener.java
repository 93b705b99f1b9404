/*
 * Keeps TopicDetailActivity.audioInfo in step with the reply recorder: onStop stores the
 * recording's local file path and length, and the re-record and too-short callbacks set it to
 * null. Each of these three then enables the post button only if hasInput reports something to
 * send. SendPostTask later uploads that path.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.data.AudioInfo;
import com.yy.android.yyedu.widget.VoiceRecoderView;
import com.yy.android.yyedu.widget.VoiceRecord;

/**
 * A finished recording becomes the reply's audio; re-recording or a too-short one drops it.
 */
class VoiceRecordListener implements VoiceRecoderView.OnVoiceRecordListener {

	final TopicDetailActivity activity;

	VoiceRecordListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(VoiceRecoderView view, VoiceRecord record) {
	}

	@Override
	public void onStop(VoiceRecoderView view, VoiceRecord record, int timeLength) {
		AudioInfo info = new AudioInfo();
		info.setUrl(view.getRecordFilePath());
		info.setLength(timeLength);
		activity.audioInfo = info;
		activity.postButton.setEnabled(activity.hasInput());
	}

	@Override
	public void onRerecord(VoiceRecoderView view, VoiceRecord record) {
		activity.audioInfo = null;
		activity.postButton.setEnabled(activity.hasInput());
	}

	@Override
	public void onTimeTooShort(VoiceRecoderView view, VoiceRecord record) {
		activity.audioInfo = null;
		activity.postButton.setEnabled(activity.hasInput());
	}
}
