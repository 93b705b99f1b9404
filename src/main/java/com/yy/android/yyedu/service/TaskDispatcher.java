package com.yy.android.yyedu.service;

import android.content.Context;
import android.content.Intent;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands commits and downloads of assignment items to the background services.
 */
public class TaskDispatcher {

	/**
	 * Starts YYEduServiceCommitItemTask (intent) with the answer of one item; progress comes back
	 * as broadcasts with broadcastAction, files in deleteFileList are deleted after the commit.
	 */
	public static void commitItem(long courseId, long itemId, long assignmentId,
			QuestionAnswer answer, String broadcastAction, List<String> deleteFileList,
			Context context, Intent intent) throws ApiException {
		intent.putExtra("taskType", "TaskCommitItem");
		intent.putExtra("data", answer);
		intent.putExtra("courseId", courseId);
		intent.putExtra("itemId", itemId);
		intent.putExtra("assignmentId", assignmentId);
		intent.putExtra("broadcastAction", broadcastAction);
		intent.putExtra("deleteFileListAfterCommit", deleteFileList == null ? null
				: new ArrayList<String>(deleteFileList));
		if (context.startService(intent) == null) {
			throw new ApiException("提交服务无法启动");
		}
	}

	/**
	 * Starts YYEduServiceDownloadTask for the file of an item; progress comes back as broadcasts
	 * with broadcastAction.
	 */
	public static void startDownloadTask(String url, long itemId, int fileType, String broadcastAction) {
		Context context = YYEduApplication.getAppContext();
		Intent intent = new Intent(context, YYEduServiceDownloadTask.class);
		intent.putExtra("taskType", "TaskDownload");
		intent.putExtra("url", url);
		intent.putExtra("itemId", itemId);
		intent.putExtra("fileType", fileType);
		intent.putExtra("broadcastAction", broadcastAction);
		context.startService(intent);
	}
}
