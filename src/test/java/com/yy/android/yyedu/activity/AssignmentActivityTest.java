/*
 * Checks that the assignment screen's homework list fills from a local API server. It also checks
 * that an "all done" row, built by reusing a finished assignment's row view, hides that row's
 * title. Before each test, setup starts the server on a free port, points the app at it and logs
 * the user in; teardown stops the server and clears the property.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.ClassHomeworkAdapter;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.login.LoginController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.LocalApiServer;

@RunWith(RobolectricTestRunner.class)
public class AssignmentActivityTest {

	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
		// Signed in as LoginActivity leaves it: the user kept by the session, then the SDK login.
		UserInfo user = new UserInfo();
		user.setUsername("student01");
		user.setYyuid(50012345L);
		YYEduApplication.userManager.setUser(user);
		LoginController controller = LoginController.getInstance();
		controller.login("student01", controller.hashPassword("pass1234"), null, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty(AppConfig.SERVER_PROPERTY);
	}

	@Test
	public void listShowsTheServersAssignments() throws Exception {
		AssignmentActivity activity = Robolectric.buildActivity(AssignmentActivity.class).setup().get();
		boolean found = false;
		// Polls up to 200 rounds of 25 ms. Each round idles the main looper so loaded data can
		// reach the fragment, then scans every adapter item for assignment id 5001; the adapter
		// stays null until the fragment has one.
		for (int i = 0; i < 200 && !found; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (activity.homeworkFragment.adapter != null) {
				for (int k = 0; k < activity.homeworkFragment.adapter.getCount(); k++) {
					Object item = activity.homeworkFragment.adapter.getItem(k);
					found |= item instanceof ProtoAssignment && ((ProtoAssignment) item).getAssignmentId() == 5001L;
				}
			}
			Thread.sleep(25);
		}
		assertTrue("assignment 5001 listed", found);

		// With no new work, the "all done" row that reuses a finished row's view hides that row's title.
		ProtoAssignment finished = (ProtoAssignment) activity.homeworkFragment.adapter
				.getItem(activity.homeworkFragment.adapter.getCount() - 1);
		ClassHomeworkAdapter adapter = new ClassHomeworkAdapter(activity, java.util.Collections.singletonList(finished));
		// With a one-item list, position 1 yields the finished row's view, and passing it back as
		// convertView for position 0 makes the "all done" row reuse it.
		View row = adapter.getView(1, null, null);
		adapter.getView(0, row, null);
		boolean hidden = false;
		// Walks from the title view up to, but not including, the row root; the title counts as
		// hidden if it or any ancestor on the way is not VISIBLE.
		for (View v = row.findViewById(ViewIds.class_homework); v != row; v = (View) v.getParent()) {
			hidden |= v.getVisibility() != View.VISIBLE;
		}
		assertTrue("old title hidden", hidden);
	}
}
