/*
 * These tests run the course purchase flow against LocalApiServer, started on a free port and
 * reached through the AppConfig server property. Each test also holds a UAuth ticket issued for a
 * fixed user, and tearDown clears all three so no state leaks into later tests. The UI test taps
 * pay on CourseApplyConfirmActivity and waits with await, which idles the main looper between
 * checks, for the dialog and then for the button to come back. The direct test calls
 * EduWebServerUtil to follow an order's result codes before and after the server marks it paid.
 */
package com.yy.android.yyedu.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.mobile.uauth.UAuth;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.protocol.EduWebServerUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import localapi.LocalApiServer;
import localapi.TicketRegistry;

@RunWith(RobolectricTestRunner.class)
public class CourseApplyConfirmActivityTest {

	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
		// A ticket issued by the registry for user 50012345 lets the server authenticate the app's
		// requests.
		UAuth.setTicket("student01", "", TicketRegistry.issue(50012345L).getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void tearDown() {
		UAuth.setTicket("", "", null);
		server.stop();
		System.clearProperty(AppConfig.SERVER_PROPERTY);
	}

	/** Waits for work that background threads post to the main looper. */
	private static <T> T await(java.util.concurrent.Callable<T> found) throws Exception {
		// Polls for up to 200 rounds of 25 ms (about five seconds), idling first so posted results
		// are applied before each check.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T t = found.call();
			if (t != null) {
				return t;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}

	@Test
	public void pricedCourseCreatesAnOrderAndTheStandInPayLeavesItUnpaid() throws Exception {
		// Course 1002 with class 0 and amount 1 is a priced course, so tapping the button creates
		// an order.
		Intent intent = new Intent().putExtra("course_id", 1002L).putExtra("class_id", 0L)
				.putExtra("amount", 1).putExtra("course_name", "TOEFL Writing Intensive");
		final CourseApplyConfirmActivity activity = Robolectric
				.buildActivity(CourseApplyConfirmActivity.class, intent).setup().get();
		final Button pay = (Button) activity.findViewById(ViewIds.go_apply_button);

		pay.performClick();
		// The button is disabled at once while the order request is in flight.
		assertEquals(false, pay.isEnabled());
		Dialog dialog = await(() -> ShadowDialog.getLatestDialog());
		String notice = ((TextView) dialog.findViewById(ViewIds.notice_text)).getText().toString();
		// The notice text includes the user's display name as the server returns it.
		assertTrue(notice, notice.contains("Student One"));

		// The dialog's pay button runs the pay task; the Alipay stand-in answers "cancelled".
		dialog.findViewById(ViewIds.left_button).performClick();
		// The pay button is enabled again once the pay task reports back.
		await(() -> pay.isEnabled() ? Boolean.TRUE : null);
		assertEquals("支付失败请重试...", pay.getText().toString());
	}

	@Test
	public void orderStaysUnpaidUntilTheServerMarksItPaid() throws Exception {
		// The server is called directly, with no screen involved, to follow one order's state.
		String orderId = EduWebServerUtil.createOrder(1002L, 0L, 1).getResult().getOrderId();
		// A new order reports 2001, and after the server marks it paid, 0.
		assertEquals(2001, EduWebServerUtil.queryOrder(orderId).getCode());
		server.markOrderPaid(orderId);
		assertEquals(0, EduWebServerUtil.queryOrder(orderId).getCode());
		// Creating another order for the same course and class after it was paid gives 2002.
		assertEquals(2002, EduWebServerUtil.createOrder(1002L, 0L, 1).getCode());
		// An order id the server does not know gives 2005.
		assertEquals(2005, EduWebServerUtil.queryOrder("nope").getCode());
	}
}
