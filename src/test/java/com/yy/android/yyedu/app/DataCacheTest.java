/*
 * Points the app's server property at a per-test LocalApiServer and calls dataCache directly. One
 * test checks that course 1001 and the system config come back parsed. The other sets a ticket the
 * server never issued, expects ApiException code 7, and looks among the recorded broadcasts for
 * ServiceHub's ticket-error action.
 */
package com.yy.android.yyedu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.duowan.mobile.uauth.UAuth;
import com.yy.android.yyedu.data.CourseDetail;
import com.yy.android.yyedu.data.req.SysConfigReq;
import com.yy.android.yyedu.data.res.SysConfigRes;
import com.yy.android.yyedu.exception.ApiException;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DataCacheTest {

	private LocalApiServer server;

	@Before
	public void startServer() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
	}

	@After
	public void stopServer() {
		System.clearProperty(AppConfig.SERVER_PROPERTY);
		server.stop();
	}

	@Test
	public void screenCallsReachTheServerAndParse() throws Exception {
		CourseDetail detail = YYEduApplication.dataCache.getCourseDetail(1001);
		assertEquals(1001L, detail.getCourseId());
		// The course must come back with a non-empty class list, not just its id.
		assertTrue(detail.getClassesList().size() > 0);
		SysConfigRes config = YYEduApplication.dataCache.getSysConfig(new SysConfigReq());
		assertNotNull(config.getClassEntry());
	}

	@Test
	public void authFailureReachesServiceHubBroadcast() {
		// A ticket the server never issued: the server answers code 7.
		UAuth.setTicket("student", null, "stale-ticket".getBytes());
		try {
			YYEduApplication.dataCache.getLessonAssignment(1, 0);
			// fail() runs only if the call returns normally, so the call must throw ApiException.
			fail();
		} catch (ApiException e) {
			assertEquals(7, e.getCode());
		} finally {
			// The finally clears the ticket even when an assertion fails, so later tests never
			// start with it.
			UAuth.setTicket("", null, null);
		}
		boolean sent = false;
		// One recorded broadcast with the ticket-error action is enough; sent is ORed over all of
		// them.
		for (Intent i : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			sent |= ServiceHub.ACTION_TICKET_ERROR.equals(i.getAction());
		}
		assertTrue(sent);
	}
}
