/*
 * Fetches the course list in the background through the application data cache. On the UI thread,
 * a non-null list is stored in the enduring cache before the fragment is told, so the fragment
 * reads the new list.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.data.ProtoCourseHasAssignmentList;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.LogUtils;

/**
 * Fetches the user's courses into the cache, then lets the fragment pick one and load it.
 */
class LoadCoursesTask extends AsyncTask<Void, Void, ProtoCourseHasAssignmentList> {

	final ClassCircleFragment fragment;

	LoadCoursesTask(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected ProtoCourseHasAssignmentList doInBackground(Void... params) {
		try {
			return YYEduApplication.dataCache.fetchCourseHasAssignmentList();
		} catch (ApiException e) {
			LogUtils.error(this, e);
			// A failed fetch yields null, and onPostExecute then leaves the cache and the fragment
			// untouched.
			return null;
		}
	}

	@Override
	protected void onPostExecute(ProtoCourseHasAssignmentList list) {
		// Cleared on every result, failed or not, so courseTask never points at a finished task.
		fragment.courseTask = null;
		if (list != null) {
			EnduringCache.instance().setProtoCourseHasAssignmentList(list);
			fragment.onCourseHasAssignmentChanged();
		}
	}
}
