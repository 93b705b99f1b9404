/*
 * Runs a spoken-answer item from recording to upload. After a login against the local API server,
 * it caches item 6002, copies a prompt sound to the path the page reads, and starts OralActivity
 * through its start method. It records briefly, submits and confirms, then runs the commit service
 * by hand and waits for the done broadcast for that item. It checks that the answer material URL
 * points at the server's uploads, and that closing the page leaves each created media player in
 * the END state.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.service.YYEduServiceCommitItemTask;
import com.yy.android.yyedu.util.AppPathHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import localapi.LocalApiServer;

@RunWith(RobolectricTestRunner.class)
public class OralActivityTest {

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

	private static void waitFor(View view) throws InterruptedException {
		// Polls up to 200 times, 25 ms apart, until the view is visible, and returns without
		// failing on timeout.
		for (int i = 0; i < 200 && view.getVisibility() != View.VISIBLE; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
	}

	@Test
	public void recordingIsUploadedAndTheServerHoldsIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ProtoItemDetail item = YYEduApplication.dataCache.getItemDetail(6002L);
		// Cached as the item list's load leaves it, so the commit updates the cached answer.
		YYEduLruCache.instance().getItemDetialCache().putAndSaveToFile(
				YYEduLruCache.getLruFileCacheKey(6002L, AppPathHelper.getJsonPath("ProtoItemDetail", 6002L)), item);
		// The question sound as the item page's download leaves it.
		File sound = new File(AppPathHelper.getPathForName(3, item.getAttachments().get(1).getContent()));
		// The sound's folder may not exist yet in a fresh test environment.
		sound.getParentFile().mkdirs();
		// REPLACE_EXISTING overwrites a copy left by an earlier run instead of throwing.
		Files.copy(new File(LocalApiServer.defaultDataDir(), "files/audio/prompt.wav").toPath(), sound.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		// start returns true here and records the intent on from, and that intent is then built
		// into the page.
		assertTrue(OralActivity.start(from, item, true, 4, 1001L, -1));
		final java.util.List<ShadowMediaPlayer> players = new java.util.ArrayList<ShadowMediaPlayer>();
		// The listener is set before the page is built, so every player the page creates is
		// collected for the final check.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> players.add(shadow));
		ActivityController<OralActivity> page = Robolectric.buildActivity(OralActivity.class,
				shadowOf(from).getNextStartedActivity()).setup();
		OralActivity activity = page.get();

		activity.findViewById(ViewIds.oral_btn_record).performClick();
		// Records for 300 ms of wall time before finishing.
		Thread.sleep(300);
		activity.findViewById(ViewIds.btn_oral_fin).performClick();
		View submit = activity.findViewById(ViewIds.btn_oral_submit);
		// The submit button is awaited until it becomes visible after finishing.
		waitFor(submit);
		submit.performClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.button_B).performClick();

		Intent service = null;
		// Polls up to 200 rounds for the commit task among the started services, skipping any
		// other intent.
		for (int i = 0; i < 200 && service == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(app).getNextStartedService();
			if (next != null && YYEduServiceCommitItemTask.class.getName().equals(next.getComponent().getClassName())) {
				service = next;
			}
			Thread.sleep(25);
		}
		Robolectric.buildService(YYEduServiceCommitItemTask.class, service).create().startCommand(0, 1);
		Intent state = null;
		// Each round rescans all broadcasts for a done one about item 6002, for up to 400 rounds
		// of 25 ms.
		for (int i = 0; i < 400 && state == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Intent sent : new java.util.ArrayList<Intent>(shadowOf(app).getBroadcastIntents())) {
				if (sent.getBooleanExtra("isDone", false) && sent.getLongExtra("itemId", 0) == 6002L) {
					state = sent;
				}
			}
			Thread.sleep(25);
		}
		// isFail defaults to true, so a done broadcast without the extra fails the test.
		assertFalse(state.getStringExtra("errMsg"), state.getBooleanExtra("isFail", true));
		String url = YYEduApplication.dataCache.getItemDetail(6002L).getAnswer().getMaterial().get(0).getContent();
		// The cached answer now holds the uploaded file's server URL, and the URL doubles as the
		// failure message.
		assertTrue(url, url.contains("/files/uploads/"));

		// Closing the page releases its players.
		page.pause().stop().destroy();
		// A non-empty list proves the listener saw players, so the END check below is not vacuous.
		assertFalse(players.isEmpty());
		for (ShadowMediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}
	}
}
