/*
 * Uploads one file per intent in the background. Only taskType "TaskUpload" is handled. The
 * filename, url and broadcast action go to ResourceLoadTask.setParams, and if they are accepted
 * the upload runs synchronously on the IntentService worker thread. Otherwise the bundle is logged
 * as a parameter error.
 */
package com.yy.android.yyedu.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.yy.android.yyedu.util.LogUtils;

/**
 * 文件上传使用的
 *
 */
public class YYEduServiceUploadTask extends IntentService {

	public YYEduServiceUploadTask() {
		super("YYEduServiceUploadTask");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String logTag = "YYEduServiceUploadTask";
		Log.i(logTag, "YYEduServiceUploadTask");
		if (intent == null) {
			Log.e(logTag, "onHandleIntent fail: need intent");
		} else {
			Bundle params = intent.getExtras();
			if (params == null) {
				Log.e(logTag, "onHandleIntent fail: need bundle");
			} else {
				String taskType = params.getString("taskType");
				if (taskType == null) {
					LogUtils.error(this, "taskType need");
				} else {
					if (taskType.equals("TaskUpload")) {
						Log.d(logTag, "task upload: " + params.toString());
						ResourceLoadTask upload = new ResourceLoadTask();
						if (upload.setParams(
								params.getString("filename"),
								params.getString("url"),
								params.getString("broadcastAction"))) {
							// Runs on the worker thread, so uploads queued in later intents wait
							// until this one finishes.
							upload.run();
						} else {
							LogUtils.error(this, "set task fail, param error: %s", params.toString());
						}
					}
				}
			}
		}
	}
}
