package com.yy.android.yyedu.activity.fragment;

import android.widget.PopupWindow;

class CourseWindowDismissListener implements PopupWindow.OnDismissListener {

	final CourseListWindow courseWindow;
	final ClassCircleFragment fragment;

	CourseWindowDismissListener(CourseListWindow courseWindow, ClassCircleFragment fragment) {
		this.courseWindow = courseWindow;
		this.fragment = fragment;
	}

	/**
	 * Clears the fragment's window-visible flag on every dismissal, whether from an outside touch
	 * or an item pick.
	 */
	@Override
	public void onDismiss() {
		ClassCircleFragment.setCourseWindowVisible(courseWindow.fragment, false);
	}
}
