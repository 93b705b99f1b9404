package com.yy.android.yyedu.study.ui;

import android.view.View;

import com.yy.android.yyedu.util.UiUtils;

import java.io.File;

/**
 * Submits the recording; without a recorded file it only asks the user to record first.
 */
class StudySubmitClickListener implements View.OnClickListener {

	final StudyActivity activity;

	StudySubmitClickListener(StudyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!new File(activity.recordPath).isFile()) {
			UiUtils.showToast(activity.getApplicationContext(), "请先录音");
			return;
		}
		new SubmitAudioTask(activity).execute();
	}
}
