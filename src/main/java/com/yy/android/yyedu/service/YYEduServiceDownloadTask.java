/*
 * IntentService that downloads one file per "TaskDownload" intent. It reads the url, file type,
 * item id and broadcast action from the extras, derives the target path from the type and url
 * through AppPathHelper, and runs a DownloadTask synchronously on the worker thread. A missing
 * intent, bundle, task type or path, or parameters that setParams rejects, end the request after
 * logging.
 */
package com.yy.android.yyedu.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.util.AppPathHelper;

public class YYEduServiceDownloadTask extends IntentService {

	public YYEduServiceDownloadTask() {
		super("YYEduServiceDownloadTask");
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		if (intent == null) {
			Logger2.error("YYEduServiceDownloadTask", "onHandleIntent fail: need intent");
			return;
		}
		Bundle data = intent.getExtras();
		if (data == null) {
			Logger2.error("YYEduServiceDownloadTask", "onHandleIntent fail: need bundle");
			return;
		}

		String taskType = data.getString("taskType");
		if (taskType == null) {
			Logger2.error(this, "taskType need");
			return;
		}

		if (taskType.equals("TaskDownload")) {
			Logger2.error("YYEduServiceDownloadTask", "task download: " + data.toString());
			DownloadTask task = new DownloadTask();

			String url = data.getString("url");
			int type = data.getInt("fileType");
			long itemId = data.getLong("itemId");
			String broadcastAction = data.getString("broadcastAction");
			// Returns null when no user is logged in, according to the log message below.
			String path = AppPathHelper.getPathForName(type, url);
			if (path == null) {
				Logger2.error(this, "file download fail, user not logined");
				return;
			}

			// A false result means the parameters were rejected; the download is not attempted.
			boolean result = task.setParams(url, path, broadcastAction, itemId, type);
			if (!result) {
				Logger2.error(this, "set task fail, param error: %s", data.toString());
				return;
			}
			// Blocks this worker thread until the download finishes; later intents wait in the
			// queue.
			task.run();

		}

	}
}
