/*
 * Reacts to the forum radio group. The checked button decides which of the three topic lists is
 * visible, and which loader, list and forum code the fragment treats as current, so refresh and
 * reload calls elsewhere act on that tab. A tab reloads when its badge is showing or its adapter
 * holds nothing, and keeps its data otherwise. Every change, matched or not, ends with
 * recordCourseView.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.widget.RoleWindow;
import com.yy.android.yyedu.bean.enums.ForumEnum;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.LogUtils;

/**
 * Switches among the three forum tabs. Each case shows its list and sets currentLoader, forumType
 * and currentList, then loads data.
 */
class ClassCircleTabListener implements RadioGroup.OnCheckedChangeListener {

	final ClassCircleFragment fragment;

	ClassCircleTabListener(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.class_circle_rb_left:
			fragment.qaList.setVisibility(View.VISIBLE);
			fragment.teacherFanList.setVisibility(View.GONE);
			fragment.homeworkList.setVisibility(View.GONE);
			fragment.currentLoader = fragment.qaLoader;
			// update the current forum type

			fragment.forumType = ForumEnum.ASK_AND_ANSWER.getCode();
			fragment.currentList = fragment.qaList;
			// A showing badge is cleared and forces a reload even if the list already has topics.
			// With no badge, the list is fetched only when its adapter is empty, so returning to a
			// filled tab keeps what it shows.
			if (fragment.tabLeft.isShowBadger()) {
				fragment.tabLeft.showBadger(false);
				// refresh ask tab
				fragment.currentLoader.reloadForCourse(fragment.courseId);
			} else {
				// try load data
				if (fragment.qaAdapter.isEmpty()) {
					LogUtils.info(this, "load");
					// qaLoader is the loader just made current. CourseListWindow clears every
					// adapter when the course changes, so tabs not shown at that time reach this
					// empty branch and load the new course when next picked.
					fragment.qaLoader.reloadForCourse(fragment.courseId);
				}
			}
			break;
		case R.id.class_circle_rb_middle:
			fragment.qaList.setVisibility(View.GONE);
			fragment.teacherFanList.setVisibility(View.VISIBLE);
			fragment.homeworkList.setVisibility(View.GONE);

			// update the current forum type
			fragment.forumType = ForumEnum.TEACHER_POWDER.getCode();
			fragment.currentLoader = fragment.teacherFanLoader;
			fragment.currentList = fragment.teacherFanList;
			if (fragment.tabMiddle.isShowBadger()) {
				fragment.tabMiddle.showBadger(false);
				// refresh powder tab
				fragment.currentLoader.reloadForCourse(fragment.courseId);
			} else {
				// try load data
				if (fragment.teacherFanAdapter.isEmpty()) {
					LogUtils.info(this, "load");
					fragment.teacherFanLoader.reloadForCourse(fragment.courseId);
				}
			}
			break;
		case R.id.class_circle_rb_right:
			fragment.qaList.setVisibility(View.GONE);
			fragment.teacherFanList.setVisibility(View.GONE);
			fragment.homeworkList.setVisibility(View.VISIBLE);
			fragment.forumType = ForumEnum.ASSIGNMENT_CORRECTING_EACH_OTHER.getCode();
			fragment.currentLoader = fragment.homeworkLoader;
			fragment.currentList = fragment.homeworkList;
			if (fragment.tabRight.isShowBadger()) {
				fragment.tabRight.showBadger(false);
				// refresh correcting tab
				fragment.currentLoader.reloadForCourse(fragment.courseId);
			} else {
				// try load data
				if (fragment.homeworkAdapter.isEmpty()) {
					LogUtils.info(this, "load");
					fragment.homeworkLoader.reloadForCourse(fragment.courseId);
				}
			}

			// Shows the intro window anchored on parentView whenever checkFirstShowCircle returns
			// true.
			if (AppPrefs.checkFirstShowCircle()) {
				RoleWindow roleWindow = new RoleWindow(fragment.getActivity(), R.drawable.bg_first_show_circle);
				roleWindow.show(fragment.parentView);
			}

			break;
		}
		// Runs after every callback, including ids that match no case, where nothing else changes.
		fragment.recordCourseView();
	}

}
