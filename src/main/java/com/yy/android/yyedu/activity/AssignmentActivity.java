/*
 * Shows the homework screen by putting a HomeworkFragment into the assignment container. For the
 * life of the activity, it also listens for download, teacher-comment, commit-state,
 * login-ticket-error and course-live broadcasts through one CommitItemStateReceiver. The receiver
 * is registered at the end of onCreate and unregistered in onDestroy, so the two calls must stay
 * paired.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.fragment.HomeworkFragment;

public class AssignmentActivity extends LoginKickoffFragmentActivity {

	private FragmentManager fragmentManager;
	HomeworkFragment homeworkFragment;
	/**
	 * Built at construction with this activity, so it already exists when onCreate registers it.
	 */
	private BroadcastReceiver receiver = new CommitItemStateReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_assignment);
		homeworkFragment = new HomeworkFragment();
		fragmentManager = getSupportFragmentManager();
		fragmentManager
				.beginTransaction()
				.add(ViewIds.assignment_fragment_container, homeworkFragment)
				.commit();
		registerReceivers();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	/**
	 * All five actions share one filter and one receiver, so an action added here is delivered to
	 * that same receiver.
	 */
	private void registerReceivers() {

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.yy.android.yyedu.download.broadcastaction");
		intentFilter.addAction("com.yy.android.yyedu.download.teacher.comment.broadcastaction");
		intentFilter.addAction("com.yy.android.yyedu.commitItemState.broadcastaction");
		intentFilter.addAction("com.yy.android.yyedu.login.ticket.error"); // 登录失效广播
		intentFilter.addAction("com.yy.android.yyedu.ACTION_COURSE_LIVE"); // 课堂状态changes
		registerReceiver(receiver, intentFilter);
	}

}
