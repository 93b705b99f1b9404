/*
 * Loads the course type list from the application's data cache and hands it to the remark-target
 * activity. The background step keeps the list in loadedTypes and returns "success" or a
 * user-facing message. On the UI thread the result either publishes the list and refreshes the
 * adapter or is shown as a toast, and the activity's loadTask reference is then cleared.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.CourseTypeList;
import com.yy.android.yyedu.exception.ApiException;

public class RemarkTargetLoadTask extends AsyncTask<Integer, Void, String> {
	final RemarkTargetActivity activity;
	private CourseTypeList loadedTypes;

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
	 * Runs on the background thread; activity.targetTypes is assigned later on the UI thread.
	 */
	protected String loadCourseTypes(Integer... params) {
		String message = "success";
		try {
			CourseTypeList response = YYEduApplication.dataCache
					.getCourseTypeList();
			if (response != null) {
				loadedTypes = response;
			} else {
				message = "暂无备考目标数据";
			}
		} catch (ApiException e) {
			Logger2.error("RemarkTargetActivity", e);
			// An ApiException becomes a user message, with the no-data text as the fallback.
			message = ApiException.toUserMessage(e, "暂无备考目标数据");
		}
		return message;
	}

	protected void handleResult(String message) {
		super.onPostExecute(message);

		if ("success".equals(message)) {
			// loadedTypes is only set when the message is "success", so it is read only on this
			// branch.
			activity.targetTypes = loadedTypes.getCourseTypeList();
			if (activity.targetAdapter != null) {
				activity.targetAdapter.notifyDataSetChanged();
			}
		} else {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}

		activity.loadTask = null;
	}
}
