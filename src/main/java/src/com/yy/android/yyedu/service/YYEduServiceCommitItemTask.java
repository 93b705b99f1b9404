/*
 * Submits an assignment or quiz answer in the background. As an IntentService it handles intents
 * one at a time on a worker thread. Only taskType "TaskCommitItem" is acted on, and the
 * QuestionAnswer must carry an answer list or material. The ids, type, delete list and broadcast
 * action go to ItemSubmitThread.prepare, and run then executes synchronously. onDestroy marks the
 * most recent committer as cancelled.
 */
package com.yy.android.yyedu.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.util.LogUtils;

import java.util.List;

/**
 * 作业提交，作业/测验提交
 * 
 */
public class YYEduServiceCommitItemTask extends IntentService {

	/**
	 * 作业提交对象
	 */
	private ItemSubmitThread committer;

	public YYEduServiceCommitItemTask() {
		super("YYEduServiceDownloadTask");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			Bundle params = intent.getExtras();
			if (params != null) {
				// Bundle.getInt returns 0 when "type" is absent, and the ids below likewise
				// default to 0.
				int type = params.getInt("type");
				String taskType = params.getString("taskType");
				if (taskType == null) {
					LogUtils.error(this, "taskType need");
				} else {
					if (taskType.equals("TaskCommitItem")) {
						// The field holds only the latest committer, which is the one onDestroy
						// can cancel.
						committer = new ItemSubmitThread();
						QuestionAnswer data = (QuestionAnswer) params
								.getSerializable("data");
						if (data == null || (data.getAnswerList() == null && data.getMaterial() == null)) {
							LogUtils.error(this, "data is null, task canceled");
						} else {
							long itemId = params
									.getLong("itemId");
							long courseId = params
									.getLong("courseId");
							long assignmentId = params
									.getLong("assignmentId");
							String broadcastAction = params
									.getString("broadcastAction");
							@SuppressWarnings("unchecked")
							List<String> deleteFileListAfterCommit = (List<String>) params
									.getSerializable("deleteFileListAfterCommit");
							if (committer.prepare(courseId, itemId,
									assignmentId, type, data,
									deleteFileListAfterCommit, broadcastAction)) {
								// run() is called directly, not start(), so the submission runs on
								// this worker thread and blocks later intents until it returns.
								committer.run();
							} else {
								LogUtils.error(this,
										"set task fail, param error: %s", params
												.toString());
							}
						}
					}
				}
			}
		}

	}

	@Override
	public void onDestroy() {
		if (committer != null) {
			// Sets the cancel flag when the service stops. Whether a running submission stops
			// depends on ItemSubmitThread.
			committer.setCancelled(true);
		}
		super.onDestroy();
	}

}
