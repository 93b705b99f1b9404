/*
 * These tests open CourseDetailActivity against LocalApiServer, which is started for each test and
 * reached through the AppConfig server property. They act as a user who has signed up for nothing,
 * with a UAuth ticket issued for NEW_USER, and tearDown clears the ticket, server and property.
 * open builds the screen for a course id and waits until both the course detail and the tabs have
 * loaded. The three tests cover three cases: a free recorded course, which is collected from the
 * title bar and then shows state 15 in the data cache; an open live class, which shows a dialog on
 * tap; and a priced class that is not intensive, which leads to CourseApplyConfirmActivity with
 * the chosen class id.
 */
package com.yy.android.yyedu.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.mobile.uauth.UAuth;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import localapi.LocalApiServer;
import localapi.TicketRegistry;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

	/** A user of the server who has signed up for nothing yet. */
	private static final long NEW_USER = 50099999L;
	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		// Port 0 picks a free port, and the app reads the server's URL from the system property.
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
		// The ticket is issued for NEW_USER, so the server treats these requests as coming from
		// that user.
		UAuth.setTicket("newuser", "", TicketRegistry.issue(NEW_USER).getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void tearDown() {
		UAuth.setTicket("", "", null);
		server.stop();
		System.clearProperty(AppConfig.SERVER_PROPERTY);
	}

	/**
	 * Polls for up to 300 rounds of 25 ms (about 7.5 seconds), idling the main looper before each
	 * check.
	 */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}

	private static CourseDetailActivity open(int courseId) throws Exception {
		// course_id is passed as an int extra here.
		Intent intent = new Intent().putExtra("course_id", courseId).putExtra("left_title", "课程");
		final CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent)
				.setup().get();
		// Both fields are filled by background loads, so the screen is only usable once both are
		// non-null.
		await(() -> activity.courseDetail != null && activity.tabs != null);
		return activity;
	}

	@Test
	public void freeRecordedCourseIsCollectedAndTheServerSignsTheUserUp() throws Exception {
		CourseDetailActivity activity = open(1003);
		assertEquals("收看录播课程", activity.courseButton.getText().toString());
		// Before collecting, the cached course is not yet in state 15.
		assertTrue(YYEduApplication.dataCache.getCourseDetail(1003).getState() != 15);

		// The right-click listener is called directly with the title bar, with no view passed as
		// the first argument.
		new CourseRightClickListener(activity).onRightClick(null, activity.titleBar);
		await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the toast, the cached first class of course 1003 shows state 15.
		assertEquals(15, YYEduApplication.dataCache.getCourseDetail(1003).getClassesList().get(0).getState());
	}

	@Test
	public void openLiveClassShowsSignUpAndAnIntensiveClassOnlyExplains() throws Exception {
		CourseDetailActivity activity = open(1001);
		assertTrue(activity.courseButton.getText().toString(), activity.courseButton.getText().toString().startsWith("立即报名"));
		// Tapping sign-up on this class only opens a dialog.
		activity.courseButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The cached class stays in state 7, so no sign-up has been recorded.
		assertEquals(7, YYEduApplication.dataCache.getCourseDetail(1001).getClassesList().get(0).getState());
	}

	@Test
	public void pricedClassThatIsNotIntensiveGoesToTheConfirmScreen() throws Exception {
		CourseDetailActivity activity = open(1002);
		// The info tab fills info_list with the class tabs and lessons.
		activity.findViewById(ViewIds.sub_tab_info).performClick();
		ListView lessons = (ListView) activity.findViewById(ViewIds.info_list);
		// Below the list's header: the class tabs, then the chosen class's lessons.
		int first = lessons.getHeaderViewsCount();
		// The first row after the headers holds the class tabs; tapping child 1 selects the second
		// class.
		View tabs = lessons.getAdapter().getView(first, null, lessons);
		((ViewGroup) tabs.findViewById(ViewIds.course_time_view)).getChildAt(1).performClick();
		// The next row is the selected class's first lesson.
		View lesson = lessons.getAdapter().getView(first + 1, null, lessons);
		assertEquals("第1节 ：Integrated writing", ((TextView) lesson.findViewById(ViewIds.course_title)).getText().toString());
		activity.courseButton.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CourseApplyConfirmActivity.class.getName(), next.getComponent().getClassName());
		// The confirm screen gets class 2007, the class chosen through the tabs.
		assertEquals(2007L, next.getLongExtra("class_id", 0));
	}
}
