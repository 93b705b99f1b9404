/*
 * Shows a drop-down of the cached courses and makes the picked one the fragment's current course.
 * Building it sizes the list to half the screen, fills it from the cache while preselecting the
 * first course, and wires the touch and dismiss listeners. Choosing a different course clears all
 * three topic adapters, reloads the current tab and records the view.
 */
package com.yy.android.yyedu.activity.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.data.ProtoCourseHasAssignment;
import com.yy.android.yyedu.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

class CourseListWindow extends PopupWindow implements AdapterView.OnItemClickListener {
	private ListView listView;
	List<ProtoCourseHasAssignment> courses = new ArrayList<ProtoCourseHasAssignment>(0);
	private CourseWindowAdapter adapter;

	final ClassCircleFragment fragment;

	public CourseListWindow(ClassCircleFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
		LayoutInflater inflater = fragment.activity.getLayoutInflater();
		View contentView = inflater.inflate(R.layout.course_list_window_layout, null);
		this.setContentView(contentView);
		listView = (ListView) contentView.findViewById(R.id.course_window_list);
		// set window height
		WindowManager wm = (WindowManager) fragment.getActivity().getSystemService(Context.WINDOW_SERVICE);
		int h = wm.getDefaultDisplay().getHeight();
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// For a 1920-pixel display the list gets 960; a non-positive reading keeps the layout's
		// own height.
		if (h > 0) {
			params.height = h / 2;
		}
		listView.setLayoutParams(params);

		adapter = new CourseWindowAdapter(this);
		loadCourses();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background lets the popup receive touches outside it, which
		// CourseWindowTouchListener uses to dismiss.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setTouchInterceptor(new CourseWindowTouchListener(this, fragment));
		this.setOnDismissListener(new CourseWindowDismissListener(this, fragment));
	}

	final void loadCourses() {
		this.courses = EnduringCache.instance().getProtoCourseHasAssignmentList().getCourseList();
		// A null or empty list leaves currentCourse and the course id as they were.
		if (courses != null && courses.size() > 0) {
			// auto select the first course
			this.fragment.currentCourse = this.courses.get(0);
			long cid = this.fragment.currentCourse.getCourseId();
			// The long id is cast to int, so only its low 32 bits are kept; onItemClick compares
			// the same way.
			this.fragment.setCourseId((int) cid);
			LogUtils.error(this, "Course size: %d", courses.size());
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void showAsDropDown(View anchor) {
		// Focus is set before showing because PopupWindow applies focusability when it is shown;
		// dismiss turns it off again.
		this.setFocusable(true);
		super.showAsDropDown(anchor);
	}

	@Override
	public void dismiss() {
		this.setFocusable(false);
		super.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// currentCourse is replaced even when the id matches and nothing reloads.
		this.fragment.currentCourse = courses.get(position);
		long cid = this.fragment.currentCourse.getCourseId();
		if (this.fragment.courseId != (int) cid) {
			this.fragment.setCourseId((int) cid);
			this.fragment.updateTitle(false);
			// close the window
			this.dismiss();
			// refresh the UI
			// clear query data
			this.fragment.qaAdapter.clear();
			this.fragment.qaAdapter.notifyDataSetChanged();
			this.fragment.teacherFanAdapter.clear();
			this.fragment.teacherFanAdapter.notifyDataSetChanged();
			this.fragment.homeworkAdapter.clear();
			this.fragment.homeworkAdapter.notifyDataSetChanged();
			// Only the current tab reloads now; the other tabs stay empty until chosen.
			this.fragment.currentLoader.reloadForCourse(this.fragment.courseId);
			this.fragment.recordCourseView();
		}
	}

	public int getCourseCount() {
		return adapter.getCount();
	}

}
