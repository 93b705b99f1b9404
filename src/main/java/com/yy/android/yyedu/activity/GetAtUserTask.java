/*
 * Fetches @-mentionable users for SelectUsersActivity in the background, using the first request
 * passed to execute, and logs any ApiException as a null result. On the UI thread, the teacher
 * list replaces answeredUsers, the other list replaces correctingUsers, and the pager adapter is
 * told to redraw.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.yyedu.data.req.GetAtUserReq;
import com.yy.android.yyedu.data.res.GetAtUserRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.ClassCircleProtocol;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.UiUtils;

/**
 * Loads the course's users who can be @-mentioned: teachers on the first page, classmates on the
 * second.
 */
class GetAtUserTask extends AsyncTask<GetAtUserReq, Void, GetAtUserRes> {

	final SelectUsersActivity activity;

	GetAtUserTask(SelectUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	protected GetAtUserRes doInBackground(GetAtUserReq... params) {
		try {
			return new ClassCircleProtocol().getAtUser(params[0]);
		} catch (ApiException e) {
			LogUtils.error(this, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(GetAtUserRes res) {
		// Cleared before any check, on success and failure alike, so loadTask never points at a
		// finished task.
		activity.loadTask = null;
		// A null result and any nonzero rc both end here with a toast, and both lists stay as they
		// were.
		if (res == null || res.getRc() != 0) {
			UiUtils.showToast(activity, "获取用户列表失败");
			return;
		}
		activity.answeredUsers.clear();
		// Each list is cleared before its null check, so a missing list leaves that page empty
		// rather than keeping old entries.
		if (res.getTeacher() != null) {
			activity.answeredUsers.addAll(res.getTeacher());
		}
		activity.correctingUsers.clear();
		if (res.getOther() != null) {
			activity.correctingUsers.addAll(res.getOther());
		}
		activity.pagerAdapter.notifyDataSetChanged();
	}
}
