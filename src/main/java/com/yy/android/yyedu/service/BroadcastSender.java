package com.yy.android.yyedu.service;

import android.content.Intent;

import com.yy.android.yyedu.app.YYEduApplication;

/**
 * App-wide broadcasts sent from places that have no Context at hand.
 */
public class BroadcastSender {

	public static void sendAssignmentFinished(long courseId, long assignmentId, boolean allDone) {
		Intent intent = new Intent("com.yy.android.yyedu.assignment.finished");
		intent.putExtra("courseId", courseId);
		intent.putExtra("assignmentId", assignmentId);
		intent.putExtra("allDone", allDone);
		YYEduApplication.context.sendBroadcast(intent);
	}

	public static void sendBuyCourseSuccess() {
		YYEduApplication.context.sendBroadcast(new Intent("com.yy.android.yyedu.action_bue_course_success"));
	}

	public static void sendCourseTypeChanged() {
		YYEduApplication.context.sendBroadcast(new Intent("com.yy.android.yyedu.ACTION_COURSE_TYPE_CHANGED"));
	}
}
