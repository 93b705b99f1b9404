/*
 * IntentService that handles "TaskUpload" intents. It passes the filename, url and broadcast
 * action extras to a ResourceLoadTask and runs it synchronously on the worker thread. Any other
 * task type is ignored without a log entry.
 */
package com.yy.android.yyedu.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.yy.android.educommon.log.Logger2;

public class YYEduServiceUploadTask extends IntentService {

	public YYEduServiceUploadTask() {
		super("YYEduServiceUploadTask");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.i("YYEduServiceUploadTask", "YYEduServiceUploadTask");
		if (intent == null) {
			Log.e("YYEduServiceUploadTask", "onHandleIntent fail: need intent");
			return;
		}
		Bundle data = intent.getExtras();
		if (data == null) {
			Log.e("YYEduServiceUploadTask", "onHandleIntent fail: need bundle");
			return;
		}

		String taskType = data.getString("taskType");
		if (taskType == null) {
			Logger2.error(this, "taskType need");
			return;
		}

		if (taskType.equals("TaskUpload")) {
			Log.d("YYEduServiceUploadTask", "task upload: " + data.toString());
			ResourceLoadTask task = new ResourceLoadTask();

			// Any extra that is absent reaches setParams as null; a false result stops the upload.
			boolean result = task.setParams(data.getString("filename"), data.getString("url"),
					data.getString("broadcastAction"));
			if (!result) {
				Logger2.error(this, "set task fail, param error: %s", data.toString());
				return;
			}
			// Runs to completion before the next queued intent is handled.
			task.run();
		}
	}
}
