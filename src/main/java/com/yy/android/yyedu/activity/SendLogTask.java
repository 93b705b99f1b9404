/*
 * AsyncTask that zips the log files of today and the six days before into logs.zip in the app
 * directory. It then uploads that archive as FEEDBACK with the activity's feedback text, user name
 * and uid. onPostExecute clears activity.settingsTask.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.upload.UploadType;
import com.yy.android.educommon.upload.Uploader;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.ZipUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class SendLogTask extends AsyncTask<Integer, Void, String> {

	final FeedBackActivity activity;

	public SendLogTask(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Integer... params) {
		return sendLogs(params);
	}

	@Override
	protected void onPostExecute(String result) {
		clearSending(result);
	}

	protected String sendLogs(Integer... params) {

		String logDir = AppPathHelper.getAppDir();
		String fileName = logDir + File.separator + "logs.zip";
		try {
			// 产生最近7天的日志
			Calendar base = Calendar.getInstance();
			
			File[] logs = new File[7];
			// Each pass steps the calendar back i days to name that day's log, then forward i days
			// again, so base is back at today before the next pass; for example, i = 3 reads the
			// log of three days ago.
			for (int i = 0; i < 7; i++) {
				base.add(Calendar.DAY_OF_MONTH, 0 - i);

				Date date = base.getTime();
				logs[i] = new File(logDir + File.separator
						+ Logger2.getLogFileName(date));

				base.add(Calendar.DAY_OF_MONTH, i);
			}
			ZipUtils.zipFiles(logs, new File(fileName));
		} catch (Exception e) {
			Logger2.logError(this, e);
		}

		Uploader.getInstance().uploadFile(
				activity.feedText, fileName, YYEduApplication.getUsername(),
				YYEduApplication.getCurrentUid(), UploadType.FEEDBACK);
		return null;
	}

	protected void clearSending(String mes) {
		activity.settingsTask = null;
	}
}
