/*
 * Turns ProgressListener callbacks into serviceHub upload-progress broadcasts tagged with the
 * owning ResourceLoadTask's tag. Plain messages are dropped and progress values pass through. An
 * internal error reports 100 with the error text, and an exception reports 0 with both flags set.
 */
package com.yy.android.yyedu.service;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.listener.ProgressListener;

class ResourceLoadListener implements ProgressListener {

	final ResourceLoadTask task;

	ResourceLoadListener(ResourceLoadTask task) {
		this.task = task;
	}

	@Override
	public void log(String message) {
	}

	@Override
	public void log(String message, int progress) {
		YYEduApplication.serviceHub.sendUploadFileProgress(progress, message, task.tag, false,
		        false, null);
	}

	@Override
	public void log(String message, String internalError) {
		YYEduApplication.serviceHub.sendUploadFileProgress(100, message,
		        task.tag, false, true, internalError);

	}

	@Override
	public void log(String message, Exception error) {
		YYEduApplication.serviceHub.sendUploadFileProgress(0, message,
		        task.tag, true, true, null);
	}
}
