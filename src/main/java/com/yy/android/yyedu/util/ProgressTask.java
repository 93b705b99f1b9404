/*
 * Shows a progress dialog, posts a BackgroundRunnable to a handler, and in deliverResult passes
 * the result to the BackgroundTask callback, closing the dialog in the order that closeMode asks
 * for. show must run first, because deliverResult does nothing while no dialog exists.
 */
package com.yy.android.yyedu.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

/**
 * Shows a progress dialog while a {@link BackgroundTask} runs and hands the result back to it.
 */
public class ProgressTask {

	private final Handler mainHandler;
	private final Handler callbackHandler;
	private final BackgroundTask callback;
	private final BackgroundRunnable task;
	private final TipsClosedState closeMode;

	private String message = null;
	private ProgressDialog dialog = null;

	/**
	 * A null handler is replaced by one bound to the constructing thread's Looper; callbackHandler
	 * is always bound to that same thread.
	 */
	public ProgressTask(BackgroundTask task, Object parms, String message, Handler handler, TipsClosedState closeMode) {
		if (handler == null) {
			handler = new Handler();
		}
		mainHandler = handler;
		callbackHandler = new Handler();
		callback = task;
		this.message = message;
		this.closeMode = closeMode;
		this.task = new BackgroundRunnable(this, callback, parms, this, callbackHandler);

	}

	/**
	 * For a finishing Activity, nothing is shown and the task is not posted. A second call
	 * dismisses the current dialog, shows it again and posts the same task again.
	 */
	public void show(Context context) {
		if (dialog == null) {
			dialog = new ProgressDialog(context);
		} else {
			dialog.dismiss();
		}
		if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
		} else {
			dialog.setMessage(message);
			dialog.show();
			mainHandler.post(task);
		}
	}

	void deliverResult(Object result) {
		if (null == dialog)
			return;

		// BEFORE_TIPS_CLOSED hands over the result while the dialog is still up, and
		// AFTER_TIPS_CLOSED dismisses it first; any other mode leaves the dialog showing.
		switch (closeMode) {
		case BEFORE_TIPS_CLOSED:
			callback.consume(result);
			dialog.dismiss();
			break;
		case AFTER_TIPS_CLOSED:
			dialog.dismiss();
			callback.consume(result);
			break;
		default:
			callback.consume(result);
			break;
		}
	}
}
