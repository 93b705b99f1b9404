/*
 * Toggles the course popup from the title bar for the load task's fragment: a tap while it shows
 * dismisses it; otherwise a new popup is built, dropped below the title bar and the arrow flipped
 * up.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

import com.yy.android.yyedu.DrawableResources;

class CourseListDropdownClickListener implements View.OnClickListener {
	
	final CourseListLoadTask task;

	CourseListDropdownClickListener(CourseListLoadTask t) {
		task = t;
	}

	@Override
	public void onClick(View v) {
		if (task.fragment.coursePopup != null && task.fragment.coursePopup.isShowing()) {
			task.fragment.coursePopup.dismiss();
		} else {
			task.fragment.showCoursePopup();
			task.fragment.coursePopup.showAsDropDown(task.fragment.titleBar, 0, 0);
			task.fragment.titleArrow.setImageDrawable(task.fragment.getResources().getDrawable(DrawableResources.ic_arrow_up));
		}
	}

}
