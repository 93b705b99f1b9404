/*
 * Loads the list of courses that have assignments and adapts the fragment's title bar to it.
 * fetchCourses runs on the background thread and reduces the outcome to a status string.
 * showResult runs on the UI thread: it caches the list on success or no-data and picks the
 * title-bar click behaviour from the number of courses, or it shows a toast for the ticket errors.
 * The fragment holds the running task in courseListTask, which showResult clears at its end.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.data.ProtoCourseHasAssignment;
import com.yy.android.yyedu.data.ProtoCourseHasAssignmentList;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.NetworkUtils2;

import java.util.ArrayList;

public class CourseListLoadTask extends AsyncTask<Integer, Void, String> {

	final HomeworkFragment fragment;
	private ProtoCourseHasAssignmentList courseList;

	public CourseListLoadTask(HomeworkFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected String doInBackground(Integer... params) {
		return fetchCourses(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * @return fail if the course list can't be fetched
	 */
	protected String fetchCourses(Integer... params) {
		String message = "fail";
		if (!NetworkUtils2.isNetworkConnected()) {
			message = "network_fail";
			return message;
		}
		try {
			courseList = YYEduApplication.dataCache.fetchCourseHasAssignmentList();
		} catch (ApiException e) {
			// 出错时记录日志，无数据(4)时不记录
			if (e.getCode() != 4) {
				Logger2.logException("MyAssignmentFragment", e);
			}
			// Each ticket code maps to its own status string; any code not listed falls back to
			// fail.
			switch (e.getCode()) {
			case 7:
				message = "TicketExpected";
				return message;
			case 8:
				message = "TicketNoPerm";
				return message;
			case 10:
				message = "TicketVerifyFail";
				return message;
			case 11:
				message = "TicketUnknownError";
				return message;

			case 4:
				// The no-data case becomes an empty list flagged as such, so showResult caches it
				// exactly like a success.
				courseList = new ProtoCourseHasAssignmentList();
				courseList.setCourseList(new ArrayList<ProtoCourseHasAssignment>());
				courseList.setNoJsonData(true);
				message = "NoJsonData";
				return message;
			default:
				return message;
			}
		}

		// A fetch that returns null without throwing leaves the status at fail.
		if (courseList != null) {
			message = "success";
		}

		return message;
	}

	protected void showResult(String result) {
		// A task cancelled by onDestroyView returns here before touching the fragment or its
		// views.
		if (isCancelled()) {
			return;
		}

		if ("success".equals(result) || "NoJsonData".equals(result)) {
			EnduringCache.instance().setProtoCourseHasAssignmentList(courseList);

			// With zero or one course there's nothing to choose, so the arrow is hidden and the
			// title bar gets a listener that ignores taps, replacing any dropdown listener set
			// earlier.
			if (courseList == null || courseList.getCourseList() == null || courseList.getCourseList().size() <= 1) {
				if (fragment.titleArrow != null) {
					fragment.titleArrow.setVisibility(View.GONE);
				}
				if (fragment.titleBar != null) {
					fragment.titleBar.setOnClickListener(new CourseListNoOpClickListener(this));
				}
				if (fragment.titleText != null 	&& courseList != null && courseList.getCourseList() != null && courseList.getCourseList().size() == 1) {
					fragment.titleText.setText(courseList.getCourseList().get(0).getCourseName());
				}
			} else {
				if (fragment.titleArrow != null) {
					fragment.titleArrow.setVisibility(View.VISIBLE);
				}
				if (fragment.titleBar != null) {
					fragment.titleBar.setOnClickListener(new CourseListDropdownClickListener(this));
				}
			}
		} else if ("network_fail".equals(result)) {
		} else if ("fail".equals(result)) {
		} else if ("TicketVerifyFail".equals(result)) {
			Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录", Toast.LENGTH_SHORT).show();
		} else if ("TicketExpected".equals(result)){
			Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录", Toast.LENGTH_SHORT).show();
		} else if ("TicketNoPerm".equals(result)) {
			Toast.makeText(YYEduApplication.context, "该帐号无登录权限,请更换帐号", Toast.LENGTH_SHORT).show();
		} else if ("TicketUnknownError".equals(result)) {
			Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录", Toast.LENGTH_SHORT).show();
		}
		// Clearing the field lets loadCourses start another task later.
		fragment.courseListTask = null;
	}
}
