/*
 * Each of the six methods handles one push event type. It receives the delivering AppEventHub, the
 * one YYEduApplication registers with PushClient, and a PushData typed by that event's payload
 * class.
 */
package com.yy.android.yyedu.app;

import com.yy.android.yyedu.data.push.AssignmentChanged;
import com.yy.android.yyedu.data.push.CourseInfoChanged;
import com.yy.android.yyedu.data.push.CourseRemind;
import com.yy.android.yyedu.data.push.PostTopic;
import com.yy.android.yyedu.data.push.Promotion;
import com.yy.android.yyedu.data.push.PushData;
import com.yy.android.yyedu.data.push.TeacherPubTopic;

/**
 * Told by the app's push hub of each push message, by its event type.
 */
public interface PushListener {
	void onCourseInfoChanged(AppEventHub hub, PushData<CourseInfoChanged> pd);

	void onAssignmentChanged(AppEventHub hub, PushData<AssignmentChanged> pd);

	void onTeacherPubTopic(AppEventHub hub, PushData<TeacherPubTopic> pd);

	void onPostTopic(AppEventHub hub, PushData<PostTopic> pd);

	void onCourseRemind(AppEventHub hub, PushData<CourseRemind> pd);

	void onPromotion(AppEventHub hub, PushData<Promotion> pd);
}
