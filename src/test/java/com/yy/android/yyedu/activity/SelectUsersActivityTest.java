/*
 * Tests SelectUsersActivity against a local server started and signed in as uid 50012345 before
 * each test. The test waits until answeredUsers is filled from the server, then picks the first
 * row on the pager's first page. It presses the title-bar text view found by findText, and reads
 * the selected users back from the activity's result.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.mobile.uauth.UAuth;
import com.yy.android.yyedu.R;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.data.BbsGetAtUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import localapi.LocalApiServer;
import localapi.TicketRegistry;

@RunWith(RobolectricTestRunner.class)
public class SelectUsersActivityTest {

	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
		UAuth.setTicket("student01", "", TicketRegistry.issue(50012345L).getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void tearDown() {
		UAuth.setTicket("", "", null);
		server.stop();
		System.clearProperty(AppConfig.SERVER_PROPERTY);
	}

	/**
	 * findText searches only the group's direct children and returns the first TextView whose text
	 * starts with the prefix, or null if none does.
	 */
	private static TextView findText(ViewGroup group, String prefix) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
				return (TextView) v;
			}
		}
		return null;
	}

	/** The course's teachers load from the server; the picked one comes back in the result. */
	@Test
	@SuppressWarnings("unchecked")
	public void picksATeacherAndReturnsIt() throws Exception {
		Intent intent = new Intent().putExtra("extra_cid", 1001).putExtra("extra_type", 1);
		SelectUsersActivity activity = Robolectric.buildActivity(SelectUsersActivity.class, intent).setup().get();
		// Polls up to 200 × 25 ms until the server's users arrive.
		for (int i = 0; i < 200 && activity.answeredUsers.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertEquals("Teacher Lee", activity.answeredUsers.get(0).getNick());
		// correctingUsers is filled by the same load and holds two users.
		assertEquals(2, activity.correctingUsers.size());

		// The pager's child 0 is taken to be the teachers' list.
		ListView teachers = (ListView) activity.viewPager.getChildAt(0);
		teachers.performItemClick(teachers, 0, 0);
		ViewGroup titleBar = activity.findViewById(R.id.title_bar);
		// The text must begin with 完成(1/5) after one pick. Any other label leaves findText
		// returning null, and the click then throws.
		findText(titleBar, "完成(1/5)").performClick();

		ShadowActivity shadow = shadowOf(activity);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		List<BbsGetAtUserInfo> picked = (List<BbsGetAtUserInfo>) shadow.getResultIntent()
				.getSerializableExtra("extra_selected_user");
		// The first picked user's uid is 60000001.
		assertEquals(60000001L, picked.get(0).getUid());
	}
}
