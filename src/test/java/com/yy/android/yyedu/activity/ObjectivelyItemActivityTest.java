/*
 * Runs an objective-question item from launch to server marking. The screen is launched from a
 * plain activity through ObjectivelyItemActivity.launch. The test then picks answers in the
 * expandable question list and confirms the submit dialog. It runs the commit service the submit
 * started and waits for the activity to finish. Finally it checks the broadcasts for failure and
 * the cached item detail for the server's marks.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.Answer;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.service.YYEduServiceCommitItemTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import localapi.LocalApiServer;

@RunWith(RobolectricTestRunner.class)
public class ObjectivelyItemActivityTest {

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
	public void chosenAnswersAreCommittedAndTheServerMarksThem() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Item 6003's questions fix the row positions used below.
		ProtoItemDetail item = YYEduApplication.dataCache.getItemDetail(6003L);
		android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		// launch returns null here and records the start on from, so the intent is read back and
		// built into the screen.
		assertNull(ObjectivelyItemActivity.launch(from, item, 100, true, 4, 1001L, -1));
		Intent started = shadowOf(from).getNextStartedActivity();
		ObjectivelyItemActivity activity = Robolectric.buildActivity(ObjectivelyItemActivity.class, started).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// It opens on its 原文 page, that tab ticked.
		assertTrue(activity.optionButton1.isChecked());
		// Ticking the second tab must untick the first.
		activity.optionButton2.performClick();
		assertFalse("one tab ticked at a time", activity.optionButton1.isChecked());

		// Question 1 (A, B, C) then question 2 (T, F): all groups expanded, so B is row 2 and T row 5.
		ExpandableListView list = (ExpandableListView) activity.questionFragment.getView()
				.findViewById(ViewIds.expandable_listview);
		// A choice question has no answer box.
		View group = list.getExpandableListAdapter().getGroupView(0, true, null, list);
		// Walks from the answer box up to the group row. If the box or any ancestor below the row
		// is not visible, the box counts as hidden.
		boolean hidden = false;
		for (View v = group.findViewById(ViewIds.question_edit_text); v != group; v = (View) v.getParent()) {
			hidden |= v.getVisibility() != View.VISIBLE;
		}
		assertTrue("no answer box", hidden);
		// Positions count flat rows with every group expanded: 0 is question 1's header, 1 to 3
		// are A to C, 4 is question 2's header, and 5 and 6 are T and F.
		list.performItemClick(null, 2, 2);
		list.performItemClick(null, 5, 5);
		// The submit button is found among the list's own views, and button_B in the confirm
		// dialog accepts.
		list.findViewById(ViewIds.question_submit).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(ViewIds.button_B).performClick();

		Intent service;
		// Other services may start first, so intents are read in order until the commit task
		// appears.
		do {
			service = shadowOf(app).getNextStartedService();
		} while (!YYEduServiceCommitItemTask.class.getName().equals(service.getComponent().getClassName()));
		// Robolectric does not run started services, so the commit task is created and given the
		// intent by hand.
		Robolectric.buildService(YYEduServiceCommitItemTask.class, service).create().startCommand(0, 1);
		for (int i = 0; i < 400 && !activity.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue("finished after the commit", activity.isFinishing());
		// The broadcast list is copied before iterating. Every done broadcast must report no
		// failure, and its errMsg becomes the assertion message.
		for (Intent sent : new java.util.ArrayList<Intent>(shadowOf(app).getBroadcastIntents())) {
			if (sent.getBooleanExtra("isDone", false)) {
				assertFalse(sent.getStringExtra("errMsg"), sent.getBooleanExtra("isFail", true));
			}
		}
		List<Answer> marked = YYEduApplication.dataCache.getItemDetail(6003L).getAnswer().getAnswerList();
		assertEquals("B", marked.get(0).getMyContent());
		// The first answer stores B as the choice. The expected results are 0 for it and 1 for the
		// second answer.
		assertEquals(0, marked.get(0).getAnswerResult());
		assertEquals(1, marked.get(1).getAnswerResult());
	}
}
