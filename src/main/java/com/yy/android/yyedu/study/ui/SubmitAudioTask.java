/*
 * Uploads the recorded audio in the background, then reports the upload and the study details to
 * the server, with a non-cancelable progress dialog shown until both finish. A failed upload or a
 * failed report yields false and shows a retry toast. Success resets the activity's record counter
 * and shows its success tips.
 */
package com.yy.android.yyedu.study.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.upload.FileUploader;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.study.module.StudyCallbackReq;
import com.yy.android.yyedu.util.UiUtils;

import java.io.File;

class SubmitAudioTask extends AsyncTask<Void, Integer, Boolean> {

	final StudyActivity activity;

	private ProgressDialog progressDialog;
	private boolean uploadSuccess = false;

	SubmitAudioTask(StudyActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = ProgressDialog.show(activity, null, "提交中...", false, false);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// A null URL means the upload failed, so the report is skipped and uploadSuccess stays
		// false.
		String fileURL = FileUploader.getInstance().upload("audio/mpeg3", activity.buildRecordFileName(), activity.recordPath);
		if (fileURL != null) {
			StudyCallbackReq cb = new StudyCallbackReq();
			File soundFile = new File(activity.recordPath);
			cb.appId = "3";
			cb.fileName = activity.buildRecordFileName();
			cb.url = fileURL;
			cb.ticket = YYSdkController.getToken();
			// The size is read from the local file after the upload; File.length returns 0 if the
			// file is gone.
			cb.size = soundFile.length();
			cb.startTime = activity.createdAt;
			cb.clsId = activity.studyInfo.cls_id;
			cb.qId = activity.studyInfo.q_id;
			cb.tId = activity.studyInfo.t_id;
			cb.taskId = activity.studyInfo.task_id;
			cb.clsName = activity.studyInfo.cls_name;
			
			Logger2.debug(this, cb.toString());
			
			try {
				uploadSuccess = YYEduApplication.dataCache.submitStudyCallback(cb);
			} catch (Exception e) {
				Logger2.error(this, e);
			}
		}
		return uploadSuccess;
	}

	@Override
	protected void onPostExecute(Boolean success) {
		super.onPostExecute(success);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (success) {
			// 计数器为0
			activity.recordSeconds = 0L;
			activity.showTipsSuccess();
		} else {
			UiUtils.showToast(activity.getApplicationContext(), "提交失败，请重试");
		}
	}
}
