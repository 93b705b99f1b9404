package com.yy.android.yyedu.app;

import android.content.Context;
import android.content.Intent;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.QuestionAnswer;

import java.util.Date;

/**
 * Turns the results of background work (server auth failures, upload progress, item commits)
 * into the broadcasts the screens listen for.
 */
public class ServiceHub {

	public static final String ACTION_TICKET_ERROR = "com.yy.android.yyedu.login.ticket.error";

	private final Context context;
	/** Start time of the request whose auth failure was last broadcast. */
	private Date lastAuthFailure;

	public ServiceHub(Context context) {
		this.context = context;
	}

	/**
	 * The server refused the ticket of a request started at requestTime. Failures of requests
	 * started before the last reported one are the same stale ticket and are not broadcast again.
	 */
	public void onAuthFailed(Date requestTime) {
		synchronized (this) {
			if (lastAuthFailure != null && requestTime != null && requestTime.before(lastAuthFailure)) {
				Logger2.info(this, "auth failure already reported");
				return;
			}
			lastAuthFailure = requestTime == null ? new Date() : requestTime;
		}
		sendLoginTicketError(requestTime);
	}

	public void sendLoginTicketError(Date requestTime) {
		Logger2.warn(this, "login ticket error, request at %s", requestTime);
		Intent intent = new Intent(ACTION_TICKET_ERROR);
		if (requestTime != null) {
			intent.putExtra("time", requestTime.getTime());
		}
		context.sendBroadcast(intent);
	}

	/**
	 * Progress of one file of an upload; the broadcast's action is the key the task was given.
	 */
	public void sendUploadFileProgress(int progress, String filename, String key, boolean fail, boolean done,
			String err) {
		Intent intent = new Intent(key);
		intent.putExtra("progress", progress);
		intent.putExtra("filename", filename);
		intent.putExtra("url", filename);
		intent.putExtra("isFail", fail);
		intent.putExtra("isDone", done);
		intent.putExtra("errMsg", err);
		context.sendBroadcast(intent);
	}

	/**
	 * The outcome of committing one homework item. The commit task's first argument is the course id
	 * the commit service handed it (the assignment's course from the server); the receivers read it as
	 * "courseId".
	 */
	public void sendCommitItemState(long courseId, long itemId, QuestionAnswer answer, String action, boolean fail,
			boolean done, int code, String msg) {
		Intent intent = new Intent(action);
		intent.putExtra("courseId", courseId);
		intent.putExtra("itemId", itemId);
		intent.putExtra("questionAnswer", answer);
		intent.putExtra("isFail", fail);
		intent.putExtra("isDone", done);
		intent.putExtra("errcode", code);
		intent.putExtra("errMsg", msg);
		context.sendBroadcast(intent);
	}
}
