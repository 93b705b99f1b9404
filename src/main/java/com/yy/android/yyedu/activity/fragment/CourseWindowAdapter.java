/*
 * Turns the window's courses into one-line text rows showing each course name, with the course id
 * as the row id. Rows are inflated through the fragment's activity and recycled when the list
 * passes them back.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.android.yyedu.data.ProtoCourseHasAssignment;

/**
 * The course names of the class circle's course drop-down (the window's courses).
 */
class CourseWindowAdapter extends BaseAdapter {

	final CourseListWindow window;

	CourseWindowAdapter(CourseListWindow window) {
		this.window = window;
	}

	@Override
	public int getCount() {
		// A null courses list gives zero rows, so getItem, getItemId and getView are not reached
		// for it.
		return window.courses == null ? 0 : window.courses.size();
	}

	@Override
	public Object getItem(int position) {
		return window.courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return window.courses.get(position).getCourseId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = window.fragment.activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
		}
		ProtoCourseHasAssignment course = window.courses.get(position);
		((TextView) convertView).setText(course.getCourseName());
		return convertView;
	}
}
