package com.yy.android.yyedu.study.ui;

import com.yy.android.yyedu.widget.VoiceRecoderView;
import com.yy.android.yyedu.widget.VoiceRecoderView.OnVoiceRecordListener;
import com.yy.android.yyedu.widget.VoiceRecord;

/**
 * Times the study recording: a start (or re-record) restarts the clock, a stop keeps its length.
 */
class StudyRecordListener implements OnVoiceRecordListener {

	final StudyActivity activity;

	StudyRecordListener(StudyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(VoiceRecoderView view, VoiceRecord record) {
		activity.recordStartedAt = System.currentTimeMillis();
		activity.recordSeconds = 0L;
	}

	@Override
	public void onStop(VoiceRecoderView view, VoiceRecord record, int timeLength) {
		activity.updateProgress();
	}

	@Override
	public void onRerecord(VoiceRecoderView view, VoiceRecord record) {
		activity.recordSeconds = 0L;
		activity.updateProgress();
	}

	@Override
	public void onTimeTooShort(VoiceRecoderView view, VoiceRecord record) {
		activity.recordSeconds = 0L;
	}
}
