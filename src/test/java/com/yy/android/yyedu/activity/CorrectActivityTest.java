/*
 * Checks the report screen for a corrected assignment against a local API server. The teacher's
 * comment appears in the checked-answer fragment, a tap on a question row starts the objective
 * item screen, and the two radio tabs act as one choice. Before each test, setup starts the
 * server, points the app at it and logs the user in; teardown stops the server and clears the
 * property.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yy.android.yyedu.ViewIds;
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
public class CorrectActivityTest {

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
	public void reportOfACorrectedAssignmentShowsTheTeachersComment() throws Exception {
		ProtoAssignment corrected = null;
		// Scans the cached lesson assignments of course 1003 for id 5002; if several match, the
		// last one is kept.
		for (ProtoAssignment a : YYEduApplication.dataCache.getLessonAssignment(1, 1003L).getAssignments()) {
			if (a.getAssignmentId() == 5002L) {
				corrected = a;
			}
		}
		Intent intent = new Intent().putExtra("assignment", corrected).putExtra("courseId", 1003L);
		CorrectActivity activity = Robolectric.buildActivity(CorrectActivity.class, intent).setup().get();
		TextView comment = null;
		// Polls up to 200 times at 25 ms, idling the main looper each time, until the fragment's
		// teacher comment shows the expected text. comment keeps the last view read, so the
		// assertion reports the final text.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			comment = (TextView) activity.checkedAnswerFragment.getView().findViewById(ViewIds.teacher_comment);
			if ("Good work on scanning; read the question words first.".equals(comment.getText().toString())) {
				break;
			}
			Thread.sleep(25);
		}
		assertEquals("Good work on scanning; read the question words first.", comment.getText().toString());

		// A tap on a question row loads the item's detail and opens its screen.
		ListView questions = (ListView) activity.findViewById(ViewIds.question_list_view);
		// The question list fills after its data loads, so this waits up to about 5 s for its
		// first row.
		for (int i = 0; i < 200 && questions.getAdapter().getCount() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		// The loading view must be GONE once the questions are shown.
		assertEquals(View.GONE, activity.findViewById(ViewIds.loading).getVisibility());
		// The row view comes straight from the adapter and is clicked. The item screen may start
		// only after its detail loads, so the started intent is polled for up to 200 times.
		questions.getAdapter().getView(0, null, questions).performClick();
		Intent item = null;
		for (int i = 0; i < 200 && item == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			item = shadowOf(activity).getNextStartedActivity();
			Thread.sleep(25);
		}
		assertEquals(ObjectivelyItemActivity.class.getName(), item.getComponent().getClassName());

		// The tabs are one choice: the explanation's tab, checked at the start, unchecks.
		activity.findViewById(ViewIds.correct_redio_button1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(((RadioButton) activity.findViewById(ViewIds.correct_redio_button2)).isChecked());
	}
}
