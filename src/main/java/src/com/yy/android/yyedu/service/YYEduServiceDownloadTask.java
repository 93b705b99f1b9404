/*
 * Downloads one file per intent in the background. Only taskType "TaskDownload" is handled. The
 * destination comes from AppPathHelper using the file type and url. The url, destination,
 * broadcast action, item id and file type go to FileDownloadThread.prepare, and the download then
 * runs synchronously on the IntentService worker thread, so queued downloads run one after
 * another.
 */
package com.yy.android.yyedu.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.LogUtils;

public class YYEduServiceDownloadTask extends IntentService {

	public YYEduServiceDownloadTask() {
		super("YYEduServiceDownloadTask");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String logTag = "YYEduServiceDownloadTask";
		if (intent == null) {
			LogUtils.error(logTag, "onHandleIntent fail: need intent");
		} else {
			Bundle params = intent.getExtras();
			if (params == null) {
				LogUtils.error(logTag, "onHandleIntent fail: need bundle");
			} else {
				String taskType = params.getString("taskType");
				if (taskType == null) {
					LogUtils.error(this, "taskType need");
				} else {
					if (taskType.equals("TaskDownload")) {
						// Logged at error level even though this is the normal path.
						LogUtils.error(logTag,
								"task download: " + params.toString());
						FileDownloadThread download = new FileDownloadThread();
						String url = params.getString("url");
						int fileType = params
								.getInt("fileType");
						long itemId = params.getLong("itemId");
						String broadcastAction = params
								.getString("broadcastAction");
						String dest = AppPathHelper.getUserTypedPath(fileType,
								url);

						// 目标路径为空表示用户未登录
						if (dest == null) {
							LogUtils.error(this,
									"file download fail, user not logined");
						} else if (download.prepare(url, dest, broadcastAction, itemId,
								fileType)) {
							// run() is called directly, so the download completes before
							// onHandleIntent returns and the next intent is processed.
							download.run();
						} else {
							LogUtils.error(this,
									"set task fail, param error: %s",
									params.toString());
						}
					}
				}
			}
		}
	}
}
