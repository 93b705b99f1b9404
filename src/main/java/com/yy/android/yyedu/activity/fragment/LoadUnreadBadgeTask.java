/*
 * Asks the server for the signed-in user's message box in the background and counts the unread
 * messages. On the UI thread it stores the count in the fragment's unreadCount and redraws the
 * badge.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.MessageBox;
import com.yy.android.yyedu.data.req.GetMsgBoxReq;
import com.yy.android.yyedu.data.res.GetMsgBoxRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.ClassCircleProtocol;
import com.yy.android.yyedu.util.LogUtils;

/**
 * Counts the unread messages of the message box for the bell's badge.
 */
class LoadUnreadBadgeTask extends AsyncTask<Void, Void, Integer> {

	final ClassCircleFragment fragment;

	LoadUnreadBadgeTask(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			GetMsgBoxRes res = new ClassCircleProtocol().getMsgBox(
					new GetMsgBoxReq(YYEduApplication.userManager.getUser().getYyuid(), 100, 1));
			// Every failure returns null rather than 0, so onPostExecute keeps the previous count
			// and badge.
			if (res == null || res.getRc() != 0 || res.getMessages() == null) {
				return null;
			}
			int unread = 0;
			for (MessageBox msg : res.getMessages()) {
				// Only a flag of exactly 0 counts as unread; flags 0, 1, 0 give 2.
				if (msg.getHasdRead() == 0) {
					unread++;
				}
			}
			return unread;
		} catch (ApiException e) {
			LogUtils.error(this, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Integer unread) {
		// Cleared whether or not a count came back.
		fragment.badgeTask = null;
		if (unread != null) {
			fragment.unreadCount.set(unread);
			fragment.refreshBadge();
		}
	}
}
