/*
 * Applies a pick from the course popup: stores the chosen course id in the session, shows its name
 * in the title, starts a non-cache assignment load through setAlive(false) and closes the popup.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.data.ProtoCourseHasAssignment;

import java.util.List;

class CourseItemClickListener implements AdapterView.OnItemClickListener {
	
	final HomeworkFragment fragment;
	final List courses;

	CourseItemClickListener(HomeworkFragment fragment, List courses) {
		this.fragment = fragment;
		this.courses = courses;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions index the same list the popup's adapter shows, so position 0 can be the
		// prepended all-courses entry with id 0.
		ProtoCourseHasAssignment item = (ProtoCourseHasAssignment) courses
				.get(position);
		if (item != null) {
			SessionCache.instance().USER_SELECTED_COURSEID = item.getCourseId();
			fragment.titleText.setText(item.getCourseName());
			fragment.setAlive(false);
			if (fragment.coursePopup != null
					&& fragment.coursePopup.isShowing()) {
				fragment.coursePopup.dismiss();
				fragment.coursePopup = null;
			}
		}

	}

}
