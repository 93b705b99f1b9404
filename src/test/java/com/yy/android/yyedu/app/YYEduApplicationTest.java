/*
 * Checks the global state YYEduApplication sets up under Robolectric and two of its flows. The
 * first test reads the statics, the version code and name, and a set-then-get on CacheController.
 * The second saves a user, clears the in-memory object, reloads it and logs out. The third sends
 * three auth failures and counts the ticket-error broadcasts.
 */
package com.yy.android.yyedu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.yy.android.yyedu.cache.CacheController;
import com.yy.android.yyedu.data.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYEduApplicationTest {

	@Test
	public void startSetsUpTheAppObjects() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof YYEduApplication);
		assertSame(app, YYEduApplication.getInstance());
		assertNotNull(YYEduApplication.context);
		assertNotNull(YYEduApplication.dbHelper.getPlayRecordDao());
		assertEquals(1, YYEduApplication.getVersionCode());
		assertEquals("1.0", YYEduApplication.getVersionName());

		CacheController.getInstance().set("k", "v");
		assertEquals("v", CacheController.getInstance().get("k", 0));
	}

	@Test
	public void savedUserIsLoadedAndLogoutClearsIt() {
		UserInfo user = YYEduApplication.userManager.getUser();
		user.setUsername("student");
		user.setPassport("student");
		user.setYyuid(50012345L);
		YYEduApplication.userManager.saveLocalInfo();
		// Clearing the in-memory user means the uid read after loadLocalInfo can only come from
		// the saved copy.
		user.clear();
		YYEduApplication.userManager.loadLocalInfo();
		assertEquals(50012345L, YYEduApplication.getCurrentUid());
		assertTrue(YYEduApplication.userManager.shouldKeepAlive());

		YYEduApplication.userManager.logout();
		// After logout the current uid must read 0.
		assertEquals(0L, YYEduApplication.getCurrentUid());
	}

	@Test
	public void staleAuthFailureIsBroadcastOnce() {
		Application app = RuntimeEnvironment.getApplication();
		Date first = new Date(1000);
		YYEduApplication.serviceHub.onAuthFailed(first);
		// This 500 ms failure comes after the one at 1000 ms; the three calls must yield only two
		// ticket-error broadcasts.
		YYEduApplication.serviceHub.onAuthFailed(new Date(500));
		YYEduApplication.serviceHub.onAuthFailed(new Date(2000));
		List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
		int n = 0;
		// Other broadcasts may be recorded too, so only those with the ticket-error action are
		// counted.
		for (Intent i : sent) {
			if (ServiceHub.ACTION_TICKET_ERROR.equals(i.getAction())) {
				n++;
			}
		}
		assertEquals(2, n);
	}
}
