/*
 * Forwards upload-progress callbacks to YYEduApplication.serviceHub broadcasts tagged with the
 * owning CommitItemTask's sessionKey. The plain message overload does nothing, progress values
 * pass straight through, the error-string overload reports 100 with that error, and the exception
 * overload reports 0 with both flags set.
 */
package com.yy.android.yyedu.service;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.listener.ProgressListener;

class CommitItemListener implements ProgressListener {

	final CommitItemTask task;

	CommitItemListener(CommitItemTask task) {
		this.task = task;
	}

	@Override
	public void log(String message) {
	}

	@Override
	public void log(String message, int progress) {
		YYEduApplication.serviceHub.sendUploadFileProgress(progress, message,
				task.sessionKey, false, false, null);
	}

	@Override
	public void log(String message, String internalError) {
		YYEduApplication.serviceHub.sendUploadFileProgress(100, message,
				task.sessionKey, false, true, internalError);
	}

	@Override
	public void log(String message, Exception error) {
		YYEduApplication.serviceHub.sendUploadFileProgress(0, message,
				task.sessionKey, true, true, null);
	}

}
