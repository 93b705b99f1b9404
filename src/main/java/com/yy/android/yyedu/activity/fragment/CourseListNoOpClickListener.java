/*
 * Title-bar click listener that ignores taps, set by the course-list task when at most one course
 * exists.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

class CourseListNoOpClickListener implements View.OnClickListener {
	
	final CourseListLoadTask task;

	CourseListNoOpClickListener(CourseListLoadTask t) {
		task = t;
	}

	@Override
	public void onClick(View v) {}

}
