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
	 * Points the title's arrow down again on every dismissal, whether from an outside touch
	 * or an item pick.
	 */
	@Override
	public void onDismiss() {
		courseWindow.fragment.updateTitle(false);
	}
}
