package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duowan.mobile.uauth.UAuth;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.data.ProtoAssignment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import localapi.LocalApiServer;
import localapi.TicketRegistry;

@RunWith(RobolectricTestRunner.class)
public class AssignmentActivityTest {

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

	@Test
	public void listShowsTheServersAssignments() throws Exception {
		AssignmentActivity activity = Robolectric.buildActivity(AssignmentActivity.class).setup().get();
		boolean found = false;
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
	}
}
