/*
 * Closes the course window when a touch lands outside it, which also runs its dismiss listener.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.MotionEvent;
import android.view.View;

class CourseWindowTouchListener implements View.OnTouchListener {

	final CourseListWindow courseWindow;
	final ClassCircleFragment fragment;

	CourseWindowTouchListener(CourseListWindow courseWindow, ClassCircleFragment fragment) {
		this.courseWindow = courseWindow;
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			this.courseWindow.dismiss();
		}
		// Returning false leaves the event to the popup's own handling.
		return false;
	}
}
