/*
 * Lists recorded courses as rows showing only a picture and a title, and reuses the
 * RecordCourseHolder stored as each row's tag. refresh swaps the list and redraws. getCount and
 * getView use the index directly, while getItem subtracts one.
 */
package com.yy.android.yyedu.mycourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.util.GlideUtil;

import java.util.List;

public class RecordCourseListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private Context context;

	private List<Course> courses;


	public RecordCourseListAdapter(Context context, List<Course> courses) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.courses = courses;
	}

	/**
	 * Replaces the list reference and redraws, and null shows an empty list.
	 */
	public void refresh(List<Course> courses) {
		this.courses = courses;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return courses == null ? 0 : courses.size();
	}

	@Override
	public Course getItem(int position) {
		// Expects a position offset by one, so 1 returns the first course and 0 asks for index -1
		// and throws.
		return courses == null ? null : courses.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordCourseHolder holder;
		Course course = courses.get(position);
		// A null entry hands back convertView unchanged.
		if (course == null) {
			return convertView;
		}
		if (convertView == null) {

			holder = new RecordCourseHolder();
			// With a null parent, the root's XML layout params are not applied against the list.
			convertView = inflater.inflate(LayoutIds.item_offline_course, null);
			holder.image = (ImageView) convertView
					.findViewById(ViewIds.record_course_pic);
			holder.courseName = (TextView) convertView
					.findViewById(ViewIds.record_course_name);
			convertView.setTag(holder);
		} else {
			holder = (RecordCourseHolder) convertView.getTag();
		}

		// 没有班级信息,只展示课程名
		if (TextUtils.isEmpty(course.getClsName())) {
			// With no class name, the title is the course name alone, and otherwise the two are
			// joined with no separator.
			holder.courseName.setText(course.getCourseName());
		} else {
			// 课程标题(课程名+班级名)
			holder.courseName.setText(course.getCourseName()
					+ course.getClsName());
		}

		// 课程图片
		GlideUtil.load(context, holder.image, course.getPic(), DrawableResources.ic_default_course);

		return convertView;
	}
}
