package com.yy.android.yyedu.study.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.widget.VoiceRecoderView;

import java.io.File;

/**
 * 学习录音: records the user's answer to a study task, then uploads it and reports it through the
 * study callback (SubmitAudioTask). The task comes in the intent's extras cls_id, q_id, t_id,
 * task_id and cls_name.
 */
public class StudyActivity extends Activity {

	/** The study task the recording answers. */
	static class StudyInfo {
		long cls_id;
		long q_id;
		long t_id;
		long task_id;
		String cls_name;
	}

	StudyInfo studyInfo;
	String recordPath;
	/** Seconds since the epoch when the screen opened: the study's start time. */
	long createdAt;
	/** Length of the recording so far, in seconds. */
	long recordSeconds;
	long recordStartedAt;

	private boolean paused;
	private VoiceRecoderView recorderView;
	private TextView timeView;
	private TextView tipsView;
	final StudyActivityHandler handler = new StudyActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study);
		Intent intent = getIntent();
		studyInfo = new StudyInfo();
		studyInfo.cls_id = intent.getLongExtra("cls_id", 0L);
		studyInfo.q_id = intent.getLongExtra("q_id", 0L);
		studyInfo.t_id = intent.getLongExtra("t_id", 0L);
		studyInfo.task_id = intent.getLongExtra("task_id", 0L);
		studyInfo.cls_name = intent.getStringExtra("cls_name");
		createdAt = System.currentTimeMillis() / 1000;
		recordPath = new File(getCacheDir(), buildRecordFileName()).getPath();

		timeView = (TextView) findViewById(R.id.study_time);
		tipsView = (TextView) findViewById(R.id.study_tips);
		recorderView = (VoiceRecoderView) findViewById(R.id.study_recorder);
		recorderView.setRecordFilePath(recordPath);
		recorderView.setOnVoiceRecordListener(new StudyRecordListener(this));
		findViewById(R.id.study_submit).setOnClickListener(new StudySubmitClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		handler.sendEmptyMessage(0x01);
	}

	@Override
	protected void onPause() {
		paused = true;
		super.onPause();
	}

	final boolean isPaused() {
		return paused;
	}

	/** Shows the recording's length; while recording it grows from recordStartedAt. */
	final void updateProgress() {
		if (recorderView.isRecording()) {
			recordSeconds = (System.currentTimeMillis() - recordStartedAt) / 1000;
		}
		timeView.setText(String.format("%02d:%02d", recordSeconds / 60, recordSeconds % 60));
	}

	final String buildRecordFileName() {
		return "study_" + studyInfo.task_id + "_" + createdAt + ".mp3";
	}

	final void showTipsSuccess() {
		updateProgress();
		tipsView.setText("提交成功");
		tipsView.setVisibility(View.VISIBLE);
	}
}
