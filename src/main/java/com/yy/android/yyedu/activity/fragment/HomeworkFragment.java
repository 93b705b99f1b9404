/*
 * Shows the assignments of the course selected in the session, under a title bar that can open a
 * course-picking popup. onCreate starts the course-list load and a first assignment load,
 * onCreateView binds the views and sets up the title bar from the cached course list, and onResume
 * clears the list and asks for a fresh load. Each task is held in a field, so a new one starts
 * only while that field is null, and onDestroyView can cancel it. The small listener classes read
 * and write its package-private fields directly.
 */
package com.yy.android.yyedu.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.ClassHomeworkAdapter;
import com.yy.android.yyedu.adapter.CourseSelectAdapter;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.ProtoCourseHasAssignment;
import com.yy.android.yyedu.data.ProtoCourseHasAssignmentList;
import com.yy.android.yyedu.data.ProtoLessonAssignment;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HomeworkFragment extends BaseFragment {
	PullToRefreshListView listView;
	TextView titleText;
	View titleBar;
	ImageView titleArrow;
	public ClassHomeworkAdapter adapter;
	ImageView emptyImage;
	/**
	 * Null when no popup exists; showCoursePopup builds it afresh, and the selection and touch
	 * listeners set it back to null.
	 */
	PopupWindow coursePopup;
	Activity hostActivity;

	LoadAssignmentsTask assignmentTask;
	CourseListLoadTask courseListTask;

	/**
	 * Set by onResume and cleared by onPause; the expiry checker keeps looping only while it is
	 * true.
	 */
	boolean resumed = false;
	FragmentHandler handler;
	private View backButton;
	private Runnable expiryChecker = new AssignmentExpiryChecker(this);
	ProgressBar loadingBar;

	/**
	 * Codes the expiry checker posts to handler and onHandleMessage dispatches on.
	 */
	static final int MSG_EXPIRY_CHECK = 1;
	static final int MSG_EXPIRY_DELAY = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new FragmentHandler(this);

		// The course-list load starts before any view exists; showResult null-checks the title
		// views for that case.
		loadCourses();
		setAlive(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.fragment_my_homework, container,
				false);

		hostActivity = getActivity();
		listView = (PullToRefreshListView) view
				.findViewById(ViewIds.homework_list);
		backButton = view.findViewById(ViewIds.button_title_goback);
		titleText = (TextView) view.findViewById(ViewIds.text_title_caption);
		titleArrow = (ImageView) view.findViewById(ViewIds.title_image);
		titleBar = view.findViewById(ViewIds.homework_title);
		emptyImage = (ImageView) view.findViewById(ViewIds.homework_image);
		loadingBar = (ProgressBar) view.findViewById(ViewIds.homework_loading);

		// Default caption, the same text showCoursePopup gives the id-0 entry; it is replaced
		// below when exactly one course is cached.
		titleText.setText("所有课程作业");
		titleArrow.setVisibility(View.GONE);

		adapter = new ClassHomeworkAdapter(view.getContext(), null	);
		refreshList();

		backButton.setOnClickListener(new FinishClickListener(this));

		// Mirrors CourseListLoadTask.showResult, so the title bar matches whatever list was cached
		// before that task finishes.
		ProtoCourseHasAssignmentList lessonList = EnduringCache.instance()
				.getProtoCourseHasAssignmentList();
		if (lessonList == null	|| lessonList.getCourseList() == null|| lessonList.getCourseList().size() <= 1) {
			titleArrow.setVisibility(View.GONE);
			titleBar.setOnClickListener(new NoOpClickListener(this));
			if (lessonList != null	&& lessonList.getCourseList() != null	&& lessonList.getCourseList().size() == 1) {
				titleText.setText(lessonList.getCourseList().get(0)
						.getCourseName());
			}
		} else {
			titleArrow.setVisibility(View.VISIBLE);
			titleBar.setOnClickListener(new HomeworkDropdownClickListener(this));
		}

		return view;
	}

	@Override
	public void onPause() {
		resumed = false;
		super.onPause();
	}

	@Override
	public void onResume() {
		resumed = true;
		// Asks for a non-cache load; this does nothing while the assignment task started in
		// onCreate is still held.
		setAlive(false);

		if (adapter != null) {
			adapter.setAssignments(null);
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		if (assignmentTask != null) {
			// cancel(false) lets a running background step finish; CourseListLoadTask.showResult
			// then returns early on seeing the cancellation.
			assignmentTask.cancel(false);
			assignmentTask = null;
		}
		if (courseListTask != null) {
			courseListTask.cancel(false);
			courseListTask = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// A null token removes every pending callback and message, so no expiry message reaches a
		// destroyed fragment.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void refreshList() {
		// Returns until onCreateView has bound the list, the adapter and the empty image.
		if (listView == null || adapter == null || emptyImage == null) {
			return;
		}
		// The selected course id keys the shared assignments map; a missing entry shows an empty
		// list.
		Long userSelectedCourseId = SessionCache.instance().USER_SELECTED_COURSEID;
		ProtoLessonAssignment lessonInfo = EnduringCache.instance()
				.getAssignmentsMap().get(userSelectedCourseId);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new RefreshListener2(this));
		List<ProtoAssignment> assignments;
		if (lessonInfo == null) {
			Logger2.warn(this, "lessoninfo unavaliable");
			assignments = null;
		} else {
			assignments = lessonInfo.getAssignments();
		}
		setAssignments(assignments);
		// An empty adapter swaps the list for the waiting image; getActivity is checked because
		// getResources needs an attached fragment.
		if (adapter.getCount() == 0) {
			if (getActivity() != null) {
				emptyImage.setImageDrawable(getResources().getDrawable(
						DrawableResources.wait_homework));
			}
			emptyImage.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyImage.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	final void showCoursePopup() {
		// Requires onCreateView to have run, since hostActivity is set there.
		View rootView = hostActivity.getLayoutInflater().inflate(
				LayoutIds.popview_course, null);

		ListView lv = (ListView) rootView.findViewById(ViewIds.course_select);// 显示的列表

		WindowManager windowManager = (WindowManager) getActivity()
				.getSystemService(Activity.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int screenHeight = display.getHeight();

		ViewGroup.LayoutParams lp = lv.getLayoutParams();
		if (screenHeight > 0) {
			// Sets the list to half the screen height, e.g. a 1920 px screen gives 960 px; a
			// non-positive height keeps the layout's own value.
			lp.height = screenHeight / 2;
		}
		lv.setLayoutParams(lp);

		coursePopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		coursePopup.setOutsideTouchable(true);
		coursePopup.setFocusable(true);
		// Any dismissal resets the arrow; touching the popup's root also dismisses it and clears
		// the field.
		coursePopup.setOnDismissListener(new ArrowResetDismissListener(this));
		rootView.setOnTouchListener(new PopupTouchDismissListener(this));

		// A copy of the cached list, so prepending the all-courses entry leaves the cache
		// unchanged.
		List<ProtoCourseHasAssignment> courses = new ArrayList<ProtoCourseHasAssignment>();
		ProtoCourseHasAssignmentList lessonList = EnduringCache.instance().getProtoCourseHasAssignmentList();

		if (lessonList != null && lessonList.getCourseList() != null) {
			courses.addAll(lessonList.getCourseList());
		}

		ProtoCourseHasAssignment entirety = new ProtoCourseHasAssignment();
		entirety.setCourseId(0L);
		entirety.setCourseName("所有课程作业");
		// The id-0 entry is prepended unless the first entry already has id 0, so it appears once:
		// ids [7, 9] become [0, 7, 9].
		if (courses.size() == 0 || courses.get(0) == null	|| courses.get(0).getCourseId() != 0) {
			courses.add(0, entirety);
		}
		lv.setAdapter(new CourseSelectAdapter(hostActivity, courses));
		lv.setOnItemClickListener(new CourseItemClickListener(this, courses));
	}

	public void setAssignments(List<ProtoAssignment> list) {
		if (adapter != null) {
			adapter.setAssignments(list);
		}
	}

	/**
	 * When offline, it shows a toast and, if nothing is listed, a retry image. When online, it
	 * starts an assignment task only if none is held, passing 1 for fromCache and 0 otherwise.
	 */
	public void setAlive(boolean fromCache) {
		if (!NetworkUtils2.isNetworkConnected()) {
			Toast.makeText(YYEduApplication.context, "网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
			if (emptyImage != null	&& adapter != null && adapter.getCount() == 0) {
				emptyImage.setImageDrawable(getResources().getDrawable(
						DrawableResources.refresh_homework));
				emptyImage.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				emptyImage.setOnClickListener(new RetryClickListener(this));
			}

		} else if (assignmentTask == null) {
			assignmentTask = new LoadAssignmentsTask(this);
			if(fromCache){
				assignmentTask.execute(1);
			}else{
				assignmentTask.execute(0);
			}
		}
	}

	public void loadCourses() {
		if (courseListTask == null) {
			courseListTask = new CourseListLoadTask(this);
			courseListTask.execute();
		}
	}

	@Override
	protected void onHandleMessage(BaseFragment baseFragment, Handler handler, Message m) {
		switch (m.what) {
		case MSG_EXPIRY_CHECK:
			if (adapter != null) {
				adapter.setAssignments(null);
				adapter.notifyDataSetChanged();
			}
			break;
		// Sent on passes without changes; it is consumed with no action so it doesn't reach the
		// base class.
		case MSG_EXPIRY_DELAY:
			break;
		default:
			super.onHandleMessage(baseFragment, handler, m);
		}
	}

}
