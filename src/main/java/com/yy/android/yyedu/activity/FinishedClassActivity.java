/*
 * Lists finished courses in a pull-to-refresh list that LoadCoursesTask fills page by page,
 * starting from 1. onCreate registers a receiver for the login-kickoff broadcast, then builds the
 * list and starts the first load. showNeedLogin swaps the list for a login prompt.
 * onActivityResult for request 999 restores and reloads the list after a successful login and
 * closes the screen otherwise.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.mycourse.adapter.FinishedCourseListAdapter;
import com.yy.android.yyedu.widget.LoadingLayoutWithEmptyImage;
import com.yy.android.yyedu.widget.PullToRefreshListView;
import com.yy.android.yyedu.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class FinishedClassActivity extends Activity {

	LoadCoursesTask loadTask;
	LinearLayout listContainer;
	FinishedCourseListAdapter adapter;

	/**
	 * The adapter is built over this same list instance.
	 */
	List<Course> courses = new ArrayList<Course>(0);
	int page = 1; // 当前页数，从1开始

	/** 暂无课程页面 */
	LoadingLayoutWithEmptyImage loadingLayout;
	/** 列表控件 */
	PullToRefreshListView listView;
	private TitleBar titleBar;

	/** 需要登陆数据成员变量 */
	private TextView needLoginText;
	private View needLoginPanel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_finishedcourse_detail);

		titleBar = (TitleBar) findViewById(ViewIds.title_bar);
		titleBar.setTitle(StringRes.finishedclass_title);

		listContainer = (LinearLayout) findViewById(ViewIds.finishedclass_detail);

		/** 监听登陆失效的广播 */
		IntentFilter updateFilter = new IntentFilter();
		updateFilter.addAction("com.yy.android.yyedu.ACTION_LOGIN_KICKOFF");
		// onDestroy unregisters this receiver without any check, so this registration must happen
		// for every created instance.
		registerReceiver(loginKickoffReceiver, updateFilter);

		initViews();
	}

	private void initCourseList() {
		View listContent = getLayoutInflater().inflate(
				LayoutIds.common_my_course_list, null);
		loadingLayout = (LoadingLayoutWithEmptyImage) listContent
				.findViewById(ViewIds.empty);
		loadingLayout.setState(1);
		listView = (PullToRefreshListView) listContent
				.findViewById(ViewIds.list);
		listView.setDisabledBottomRefresh(false);
		// With this empty view, loadingLayout is shown whenever the list has no rows.
		listView.setEmptyView(loadingLayout);
		loadingLayout.setEmptyView(DrawableResources.my_course_empty_2);
		loadingLayout.setLoadingLayoutListener(new FinishedClassReloadListener(
				this));
		listView.setOnRefreshListener(new FinishedClassRefreshListener(this));

		adapter = new FinishedCourseListAdapter(this, courses);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FinishedClassItemClickListener(this));
		listContainer.addView(listContent);

		loadCourses();
	}

	final void showNeedLogin() {
		needLoginPanel.setVisibility(View.VISIBLE);
		listContainer.setVisibility(View.INVISIBLE);
	}

	private void initViews() {
		needLoginText = (TextView) findViewById(ViewIds.my_course_need_login);
		needLoginPanel = findViewById(ViewIds.my_course_need_login_panel);
		needLoginText.setOnClickListener(new FinishedClassClickListener(this));
		initCourseList();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * At most one task at a time: a new one is created only while loadTask is null, and
	 * onActivityResult clears it before reloading.
	 */
	final void loadCourses() {
		if (loadTask == null) {
			loadTask = new LoadCoursesTask(this);
			loadTask.execute();
		}

	}

	/**
	 * Field initializers run before onCreate, so the receiver exists by the time it is registered.
	 */
	private BroadcastReceiver loginKickoffReceiver = new FinishedClassRefreshReceiver(
			this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 999:
			if (resultCode == Activity.RESULT_OK) {
				needLoginPanel.setVisibility(View.GONE);
				listContainer.setVisibility(View.VISIBLE);
				// Cleared so that loadCourses starts a fresh task; page returns to 1 to reload
				// from the first page.
				loadTask = null;
				page = 1;
				loadingLayout
						.setState(1);
				listView.setEmptyView(loadingLayout);
				loadCourses();
			} else {
				// Any result other than RESULT_OK for request 999 closes the screen.
				finish();
			}
			break;

		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(loginKickoffReceiver);
		super.onDestroy();
	}
}
