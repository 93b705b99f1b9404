package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.CourseTypeList;
import com.yy.android.yyedu.exception.ApiException;

/**
 * The result is the literal "success" or a message meant for the user.
 */
public class RemarkTargetLoadTask extends AsyncTask<Integer, Void, String> {
	final RemarkTargetActivity activity;

	public RemarkTargetLoadTask(RemarkTargetActivity remarkTargetActivity) {
		this.activity = remarkTargetActivity;
	}

	@Override
	protected String doInBackground(Integer... params) {
		return loadCourseTypes(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	/**
	 * Runs on the background thread and assigns activity.targetTypes there.
	 */
	protected String loadCourseTypes(Integer... params) {
		String message = "success";
		try {
			CourseTypeList response = YYEduApplication.dataCache
					.getCourseTypeList();
			if (response != null) {
				activity.targetTypes = response.getCourseTypeList();
			} else {
				message = "暂无备考目标数据";
			}
		} catch (ApiException e) {
			Logger2.error("RemarkTargetActivity", e);
			// Uses the exception's user message, or the fallback text when it gives none.
			message = ApiException.toUserMessage(e, "暂无备考目标数据");
		}
		return message;
	}

	protected void handleResult(String message) {
		super.onPostExecute(message);

		// Only "success" refreshes the list; any other message leaves it as it was.
		if ("success".equals(message)) {
			if (activity.targetAdapter != null) {
				activity.targetAdapter.notifyDataSetChanged();
			}
		}

		// The activity's task reference is cleared whatever the result.
		activity.loadTask = null;
	}
}
