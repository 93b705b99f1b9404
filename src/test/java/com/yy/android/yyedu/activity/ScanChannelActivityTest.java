/*
 * Tests the scanned-channel flow against a local server started for each test. signIn is called
 * only by the first test, so the second runs signed out. await repeatedly idles the main looper
 * and polls a callback until it returns non-null. dialogAfter builds on it to wait for a newly
 * showing CommonDialog. The first test opens a channel's course list as if it came from a scan,
 * confirms two dialogs to subscribe, lands on ScanChannelActivity, and opens the channel from that
 * list again.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.duowan.mobile.uauth.UAuth;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.data.SubChannelRespChannel;
import com.yy.android.yyedu.widget.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import localapi.LocalApiServer;
import localapi.TicketRegistry;

@RunWith(RobolectricTestRunner.class)
public class ScanChannelActivityTest {

	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
	}

	@After
	public void tearDown() {
		// Clears any sign-in the test installed, so the next test starts signed out.
		UAuth.setTicket("", "", null);
		server.stop();
		System.clearProperty(AppConfig.SERVER_PROPERTY);
	}

	private static void signIn() {
		UAuth.setTicket("student01", "", TicketRegistry.issue(50012345L).getBytes(StandardCharsets.UTF_8));
	}

	/** Waits for work that background threads post to the main looper. */
	private static <T> T await(Callable<T> found) throws Exception {
		// Up to 400 rounds of 25 ms each, about 10 s in all.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// The callback runs right after each idle, so it sees whatever background threads have
			// posted by then.
			T t = found.call();
			if (t != null) {
				return t;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}

	private static CommonDialog dialogAfter(final Dialog previous) throws Exception {
		return await(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			// The reference check against previous skips a dialog that is still the latest one
			// shown, so the wait ends only when a new CommonDialog is showing.
			return d instanceof CommonDialog && d != previous && d.isShowing() ? (CommonDialog) d : null;
		});
	}

	/** A scanned channel lists its classes and offers to subscribe; once subscribed it shows in the scanned channels. */
	@Test
	public void subscribingShowsInScanChannels() throws Exception {
		signIn();
		Intent scanned = new Intent(RuntimeEnvironment.getApplication(), OnLineLiveCourseListActivity.class)
				.putExtra("title", "TOEFL Hall").putExtra("channelId", 88880001L).putExtra("isFromScan", true);
		OnLineLiveCourseListActivity list = Robolectric.buildActivity(OnLineLiveCourseListActivity.class, scanned).setup().get();
		// With null as the previous dialog, any showing CommonDialog is accepted.
		CommonDialog prompt = dialogAfter(null);
		assertEquals(4, list.listAdapter.getCount());
		assertEquals(View.VISIBLE, list.listView.getVisibility());

		prompt.findViewById(ViewIds.comment_dialog_right_button).performClick();
		// Subscribing takes two confirmations: the prompt and then the dialog that appears after
		// it.
		dialogAfter(prompt).findViewById(ViewIds.comment_dialog_right_button).performClick();
		assertEquals(ScanChannelActivity.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		// A fresh ScanChannelActivity is built, so its list comes from the server rather than from
		// the intent started above.
		final ScanChannelActivity channels = Robolectric.buildActivity(ScanChannelActivity.class).setup().get();
		// The callback returns null to keep waiting, and returns true once the adapter holds
		// exactly one channel.
		await(() -> channels.adapter.getCount() == 1 ? true : null);
		channels.listView.performItemClick(null, 1, 1);
		Intent open = shadowOf(channels).getNextStartedActivity();
		assertEquals(OnLineLiveCourseListActivity.class.getName(), open.getComponent().getClassName());
		// The -1 default would fail the check if the channelId extra were missing.
		assertEquals(88880001L, open.getLongExtra("channelId", -1));
		assertEquals("TOEFL Hall", open.getStringExtra("title"));
	}

	/** Signed out, the scanned channels ask for login instead of loading. */
	@Test
	public void signedOutAsksForLogin() {
		ScanChannelActivity channels = Robolectric.buildActivity(ScanChannelActivity.class).setup().get();
		// Without a sign-in, the need-login panel is shown.
		assertEquals(View.VISIBLE, channels.findViewById(ViewIds.my_course_need_login_panel).getVisibility());
		channels.findViewById(ViewIds.my_course_need_login).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(channels).getNextStartedActivity().getComponent().getClassName());
	}
}
