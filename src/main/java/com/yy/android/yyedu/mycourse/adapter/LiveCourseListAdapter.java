/*
 * Supplies rows for live courses, each showing the title, lesson count, formatted start time and
 * picture. A live button appears only while the course is live. Every inflated row's button shares
 * the listener given to the constructor, and getView tags that button with the row position so the
 * listener can tell which course was pressed. refresh swaps the list and asks the view to redraw.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LiveCourseListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<Course> courses;
	/**
	 * This listener is attached once to each newly inflated row's button, and rows made after a
	 * refresh reuse the same listener.
	 */
	private View.OnClickListener clickListener;

	/**
	 * Shared by all instances, and SimpleDateFormat keeps internal state, so formatting should
	 * stay on one thread, such as the UI thread.
	 */
	private static final SimpleDateFormat dateFormat =
			new SimpleDateFormat("M月dd日 HH:mm", Locale.getDefault());

	public LiveCourseListAdapter(Context context, List<Course> courses, View.OnClickListener listener) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.courses = courses;
		this.clickListener = listener;
	}

	/**
	 * Replaces the list reference and redraws, and passing null shows an empty list.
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
		// There is no header offset here, so the position maps straight to the list index.
		return courses == null ? null : courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveCourseHolder holder;
		Course course = courses.get(position);
		if (course == null) {
			// A null entry hands back convertView unchanged.
			return convertView;
		}
		if (convertView == null) {

			holder = new LiveCourseHolder();
			convertView = inflater.inflate(LayoutIds.item_online_course, null);
			holder.image = (ImageView) convertView.findViewById(ViewIds.live_course_pic);
			holder.courseName = (TextView) convertView.findViewById(ViewIds.live_course_name);
			holder.period = (TextView) convertView.findViewById(ViewIds.live_period_start_lessons);
			holder.startTime = (TextView) convertView.findViewById(ViewIds.live_lesson_time);
			holder.liveButton = (TextView) convertView.findViewById(ViewIds.live_course_tv_live);
			// The listener is bound only when a row is first inflated.
			holder.liveButton.setOnClickListener(clickListener);
			convertView.setTag(holder);
		} else {
			holder = (LiveCourseHolder) convertView.getTag();
		}

		// 课程标题(课程名+班级名)
		if (TextUtils.isEmpty(course.getClsName())) {
			holder.courseName.setText(course.getCourseName());
		} else {
			// Name and class are joined with no separator, so "Math" and "Class1" give
			// "MathClass1".
			holder.courseName.setText(course.getCourseName() + course.getClsName());
		}
		// 课程课时
		holder.period.setText("共" + course.getPeriod() + "课时");


		// 格式化开课时间
		holder.startTime.setText(formatStartTime(course.getStartTime()));
		// 课程图片
		GlideUtil.load(context, holder.image, course.getPic(), DrawableResources.ic_default_course);
		// The position tag is set on every bind because a recycled view may now stand for a
		// different row.
		holder.liveButton.setTag(position);
		// 仅直播中的课程展示直播按钮
		if (course.getIsLive() == 1) {
			holder.liveButton.setVisibility(View.VISIBLE);
		}else {
			holder.liveButton.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 开始时间格式化
	 */
	private String formatStartTime(long startTime) {
		// The start time is read as milliseconds since the epoch, so a time that formats as 3月05日
		// 14:30 yields "3月05日 14:30开课".
		Date date = new Date(startTime);
		return dateFormat.format(date)+"开课";
	}
}
