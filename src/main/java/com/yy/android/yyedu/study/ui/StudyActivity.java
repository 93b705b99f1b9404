package com.yy.android.yyedu.study.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.BaseActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.VoiceRecoderView;

/**
 * Records the spoken answer of a study task (MP3, through VoiceRecoderView) and submits it:
 * upload, then the study callback. The task comes from the extras cls_id, q_id, t_id, task_id and
 * cls_name.
 */
public class StudyActivity extends BaseActivity {

	/** The study task a recording answers. */
	static class StudyInfo {
		long cls_id;
		long q_id;
		long t_id;
		long task_id;
		String cls_name;
	}

	StudyInfo studyInfo = new StudyInfo();
	/** When the screen was opened, in ms: the study's start time. */
	long createdAt;
	String recordPath;
	long recordSeconds;
	long recordStartedAt;

	private boolean paused;
	private TextView timerText;
	private VoiceRecoderView recorderView;
	private final StudyActivityHandler handler = new StudyActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_study);
		createdAt = System.currentTimeMillis();
		studyInfo.cls_id = getIntent().getLongExtra("cls_id", 0);
		studyInfo.q_id = getIntent().getLongExtra("q_id", 0);
		studyInfo.t_id = getIntent().getLongExtra("t_id", 0);
		studyInfo.task_id = getIntent().getLongExtra("task_id", 0);
		studyInfo.cls_name = getIntent().getStringExtra("cls_name");
		recordPath = AppPathHelper.getAppDir() + "/" + buildRecordFileName();

		getTitleBar().setTitle("学习");
		timerText = (TextView) findViewById(ViewIds.voice_record_timer);
		recorderView = (VoiceRecoderView) findViewById(ViewIds.vocie_recoder_view);
		recorderView.setRecordFilePath(recordPath);
		recorderView.setOnVoiceRecordListener(new StudyRecordListener(this));
		findViewById(ViewIds.answer_submit_button).setOnClickListener(new StudySubmitClickListener(this));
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

	/** True while the screen is paused, which ends the progress loop until it resumes. */
	boolean isPaused() {
		return paused;
	}

	/** Shows the length of the recording running or last made. */
	void updateProgress() {
		if (recorderView.isRecording()) {
			recordSeconds = (System.currentTimeMillis() - recordStartedAt) / 1000;
		}
		timerText.setText(String.format("%02d:%02d", recordSeconds / 60, recordSeconds % 60));
	}

	String buildRecordFileName() {
		return "study_" + YYEduApplication.getCurrentUid() + "_" + createdAt + ".mp3";
	}

	void showTipsSuccess() {
		updateProgress();
		UiUtils.showToast(this, "提交成功");
	}
}
