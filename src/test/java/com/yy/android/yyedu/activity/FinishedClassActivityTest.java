/*
 * Checks that the finished-classes screen loads its list from the local API server. It also checks
 * that tapping the first course starts the web course detail with that course's id. Setup stores a
 * user and logs in against the server before the screen is built. Teardown stops the server and
 * clears the server property.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yy.android.yyedu.WebCourseDetailActivity;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.login.LoginController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localapi.LocalApiServer;

/** The finished classes list comes from the server; a row opens that course's web detail. */
@RunWith(RobolectricTestRunner.class)
public class FinishedClassActivityTest {

	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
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
	public void firstRowOpensItsCoursesWebDetail() throws Exception {
		FinishedClassActivity activity = Robolectric.buildActivity(FinishedClassActivity.class).setup().get();
		// Polls up to 200 times, 25 ms apart, until the load task has been cleared and the course
		// list is not empty. Each idle of the main looper applies the load's posted result.
		for (int i = 0; i < 200 && (activity.loadTask != null || activity.courses.isEmpty()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue("finished classes listed", !activity.courses.isEmpty());
		// The first data row comes after any header views, so its position equals the header
		// count. For example, with one header the first course is at position 1.
		int row = activity.listView.getHeaderViewsCount();
		activity.listView.performItemClick(null, row, row);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebCourseDetailActivity.class.getName(), next.getComponent().getClassName());
		// -1 is the default when the extra is missing, so a missing id cannot match a real course
		// id.
		assertEquals(activity.courses.get(0).getCourseId(), next.getLongExtra("extra_course_id", -1));
	}
}
