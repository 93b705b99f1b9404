/*
 * Background task that asks the application's data cache to query one course by id. An
 * ApiException is only printed, and nothing is passed back to the activity from here.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.exception.ApiException;

class QueryCourseRunnable implements Runnable {
	final long courseId;
	final CourseDetailActivity activity;
	QueryCourseRunnable(CourseDetailActivity a, long c) {
		activity = a;
		courseId = c;
	}
	
	@Override
	public void run() {
		try {
			YYEduApplication.dataCache.queryCourse(courseId);
		} catch (ApiException e) {
			e.printStackTrace();
		}

	}

}
