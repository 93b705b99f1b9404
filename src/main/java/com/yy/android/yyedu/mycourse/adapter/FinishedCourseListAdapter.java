/*
 * Feeds a list view with one row per finished course in the list given to the constructor. getView
 * inflates a row once, stores its views in a FinishedCourseHolder set as the row's tag, and reads
 * that holder back when the row is recycled. It then fills the name, class, price, recorded badge
 * and picture from the Course at that index. getCount and getView use the index as is, while
 * getItem shifts it by one for click positions.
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

/**
 * 已完结课程列表Adapter
 */

public class FinishedCourseListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private Context context;

	/**
	 * The list is held by reference as passed in, so later changes to it show only after the list
	 * view redraws.
	 */
	private List<Course> courses;

	public FinishedCourseListAdapter(Context context, List<Course> courses) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.courses = courses;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows instead of an exception.
		return courses == null ? 0 : courses.size();
	}

	@Override
	public Course getItem(int position) {
		// Takes a click position of the list view, whose pull-to-refresh header is row 0.
		return courses == null ? null : courses.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FinishedCourseHolder holder;
		// Unlike getItem, this reads the index with no offset, and a null entry hands back
		// convertView as it is.
		Course course = courses.get(position);
		if (course == null) {
			return convertView;
		}
		if (convertView == null) {
			holder = new FinishedCourseHolder();

			// With a null parent, the inflated root's XML layout params are not applied against
			// the list.
			convertView = inflater
					.inflate(LayoutIds.item_finishedcourse_detail, null);
			holder.image = (ImageView) convertView
					.findViewById(ViewIds.course_pic); // 课程图片
			holder.courseName = (TextView) convertView
					.findViewById(ViewIds.course_name); // 课程名字
			holder.className = (TextView) convertView
					.findViewById(ViewIds.class_name);
			holder.courseType = (TextView) convertView
					.findViewById(ViewIds.course_type);
			holder.price = (TextView) convertView
					.findViewById(ViewIds.course_price);

			// Every row built here carries its holder as the tag, which is what lets the else
			// branch skip the lookups.
			convertView.setTag(holder);
		} else {
			holder = (FinishedCourseHolder) convertView.getTag();
		}

		// 没有班级信息,只展示课程名
		if (TextUtils.isEmpty(course.getClsName())) {
			holder.courseName.setText(course.getCourseName());
			holder.className.setVisibility(View.GONE);
		} else {
			// 课程名和班级名
			holder.courseName.setText(course.getCourseName());
			holder.className.setText(course.getClsName());
			// VISIBLE must be set again here because a recycled row may have had its class line
			// set to GONE by an earlier course.
			holder.className.setVisibility(View.VISIBLE);
		}

		// 课程价格
		if (course.getPrice() > 0) {
			// A price of 99 shows as "¥ 99", while zero or a negative price shows 免费.
			holder.price.setText("¥ " + course.getPrice());
		} else {
			holder.price.setText("免费");
		}

		// 1是直播课 2是录播课
		// 如果是录播课
		if (course.getCourseType() == 2) {
			// Both branches set visibility, so a recycled row never keeps the badge of the course
			// it showed before.
			holder.courseType.setVisibility(View.VISIBLE);
		} else {
			holder.courseType.setVisibility(View.GONE);
		}

		GlideUtil.load(context, holder.image, course.getPic(), DrawableResources.ic_default_course);

		return convertView;
	}
}
