/*
 * Click listener that fixes the course id, lesson id and pay type at creation. On every tap it
 * passes the same values to the activity's startPay.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class CourseApplyClickListener implements View.OnClickListener {
	final long courseId;
	final long lessonId;
	final int payType;
	final CourseApplyConfirmActivity activity;

	CourseApplyClickListener(CourseApplyConfirmActivity a, long c, long l, int p) {
		activity = a;
		courseId = c;
		lessonId = l;
		payType = p;
	}

	@Override
	public void onClick(View v) {
		activity.startPay(courseId, lessonId, payType);
	}
}
