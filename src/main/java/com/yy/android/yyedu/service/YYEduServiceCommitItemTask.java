/*
 * IntentService that submits answers for an assignment. For a "TaskCommitItem" intent it reads the
 * answer object, ids, broadcast action and list of files to delete from the extras, rejects input
 * that is missing, prepares a CommitItemTask and runs it synchronously on the service's worker
 * thread. onDestroy flags the last created task as cancelled.
 */
package com.yy.android.yyedu.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.QuestionAnswer;

import java.util.List;

public class YYEduServiceCommitItemTask extends IntentService {

	private CommitItemTask commitTask;

	public YYEduServiceCommitItemTask() {
		super("YYEduServiceDownloadTask");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		Bundle data = intent.getExtras();
		if (data == null) {
			return;
		}
		// Read before taskType is checked; a missing "type" yields 0.
		int type = data.getInt("type");

		String taskType = data.getString("taskType");
		if (taskType == null) {
			Logger2.error(this, "taskType need");
			return;
		}

		if (taskType.equals("TaskCommitItem")) {
			// Assigned to the field before validation so onDestroy can reach it once it runs.
			commitTask = new CommitItemTask();
			QuestionAnswer au = (QuestionAnswer) data.getSerializable("data");
			// The answer object must be present with at least an answer list or material.
			if (au == null || (au.getAnswerList() == null && au.getMaterial() == null)) {
				Logger2.error(this, "data is null, task canceled");
				return;
			}
			// The "itemId" extra is passed on as classesId.
			long classesId = data.getLong("itemId");
			long courseId = data.getLong("courseId");
			long assignmentId = data.getLong("assignmentId");
			String broadcastAction = data.getString("broadcastAction");
			@SuppressWarnings("unchecked")
			List<String> deleteFileList = (List<String>) data
					.getSerializable("deleteFileListAfterCommit");

			boolean result = commitTask.prepare(courseId, classesId,
					assignmentId, type, au, deleteFileList, broadcastAction);
			if (!result) {
				Logger2.error(this, "set task fail, param error: %s", data.toString());
				return;
			}
			// Runs to completion here; IntentService handles queued intents one at a time.
			commitTask.run();

		}

	}

	@Override
	public void onDestroy() {
		// Only the most recently created task is flagged.
		if (commitTask != null) {
			commitTask.setCancelled(true);
		}
		super.onDestroy();
	}
}
