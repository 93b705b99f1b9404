/*
 * Receives app push events for ClassCircleFragment and moves each one it acts on to the UI thread
 * with runOnUiThread before it touches the fragment. A course info change calls loadCourses, while
 * a teacher's topic and a reply push both run the fragment's delayedTask. Assignment, course
 * reminder and promotion pushes do nothing here.
 */
package com.yy.android.yyedu.activity.fragment;

import com.yy.android.yyedu.app.AppEventHub;
import com.yy.android.yyedu.app.PushListener;
import com.yy.android.yyedu.data.push.AssignmentChanged;
import com.yy.android.yyedu.data.push.CourseInfoChanged;
import com.yy.android.yyedu.data.push.CourseRemind;
import com.yy.android.yyedu.data.push.PostTopic;
import com.yy.android.yyedu.data.push.Promotion;
import com.yy.android.yyedu.data.push.PushData;
import com.yy.android.yyedu.data.push.TeacherPubTopic;

/**
 * Push events for the class circle: a changed course list reloads the courses; a new topic or reply refreshes the bell's unread count.
 */
class CourseChangeListener implements PushListener {

	final ClassCircleFragment fragment;

	CourseChangeListener(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCourseInfoChanged(AppEventHub hub, PushData<CourseInfoChanged> pd) {
		fragment.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fragment.loadCourses();
			}
		});
	}

	@Override
	public void onAssignmentChanged(AppEventHub hub, PushData<AssignmentChanged> pd) {
	}

	@Override
	public void onTeacherPubTopic(AppEventHub hub, PushData<TeacherPubTopic> pd) {
		// The same delayedTask Runnable serves both push types, so two pushes in a row simply run
		// it twice.
		fragment.activity.runOnUiThread(fragment.delayedTask);
	}

	@Override
	public void onPostTopic(AppEventHub hub, PushData<PostTopic> pd) {
		fragment.activity.runOnUiThread(fragment.delayedTask);
	}

	@Override
	public void onCourseRemind(AppEventHub hub, PushData<CourseRemind> pd) {
	}

	@Override
	public void onPromotion(AppEventHub hub, PushData<Promotion> pd) {
	}
}
