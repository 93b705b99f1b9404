/*
 * Keeps PublishTopicActivity.audioInfo in step with the recorder: onStop stores a new AudioInfo,
 * while the re-record and too-short callbacks set it to null. Each of these three then re-checks
 * hasContent, so the publish button reflects whether the audio alone counts as content.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.data.AudioInfo;
import com.yy.android.yyedu.widget.VoiceRecoderView;
import com.yy.android.yyedu.widget.VoiceRecoderView.OnVoiceRecordListener;
import com.yy.android.yyedu.widget.VoiceRecord;

/**
 * A finished recording becomes the topic's audio (its local file until PublishTask uploads it);
 * re-recording or a too-short recording drops it.
 */
class PublishVoiceListener implements OnVoiceRecordListener {

	final PublishTopicActivity activity;

	PublishVoiceListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(VoiceRecoderView view, VoiceRecord record) {
	}

	@Override
	public void onStop(VoiceRecoderView view, VoiceRecord record, int timeLength) {
		AudioInfo info = new AudioInfo();
		info.setUrl(view.getRecordFilePath());
		// timeLength is passed through unchanged; PublishTask later copies it into the uploaded
		// AudioInfo.
		info.setLength(timeLength);
		activity.audioInfo = info;
		activity.titleBar.setRightButtonEnable(activity.hasContent());
	}

	@Override
	public void onRerecord(VoiceRecoderView view, VoiceRecord record) {
		activity.audioInfo = null;
		activity.titleBar.setRightButtonEnable(activity.hasContent());
	}

	@Override
	public void onTimeTooShort(VoiceRecoderView view, VoiceRecord record) {
		activity.audioInfo = null;
		activity.titleBar.setRightButtonEnable(activity.hasContent());
	}
}
