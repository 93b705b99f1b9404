/*
 * Runs the recorded course page under Robolectric against a local API server whose base URL is put
 * in a system property before each test and removed after. Tests reach the activity through its
 * launch method and build it from the captured intent. They then act as the page would by calling
 * the "cd" JavaScript interface directly, and read the outcome from toasts, the media player
 * shadow, or the retry and failure views. Playback is started by playWhenTheSurfaceIsReady, and
 * waits poll the main looper up to 200 times at 25 ms, about 5 s.
 */
package com.yy.android.yyedu.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.webkit.WebView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.login.LoginController;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import localapi.LocalApiServer;

/** The recorded course page loads from the server; play refuses while loading, unbought or signed out as the page's "cd" calls say, plays a held course's lesson and offers a retry that opens one that failed. */
@RunWith(RobolectricTestRunner.class)
public class RecorderCourseDetailActivityTest {

	/**
	 * Started on port 0 so a free port is chosen; baseUrl gives the address every test URL is
	 * built from.
	 */
	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty(AppConfig.SERVER_PROPERTY);
	}

	@Test
	public void aCourseIdOfZeroClosesThePage() {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		RecorderCourseDetailActivity.launch(home, 0, null);
		// Only create runs, since the activity is expected to toast and finish inside onCreate
		// when the id is 0; destroy then ends the controller's lifecycle.
		ActivityController<RecorderCourseDetailActivity> controller = Robolectric.buildActivity(
				RecorderCourseDetailActivity.class, shadowOf(home).getNextStartedActivity()).create();
		assertEquals("课程id错误", ShadowToast.getTextOfLatestToast());
		assertTrue(controller.get().isFinishing());
		controller.destroy();
	}

	/**
	 * Clicks play and idles the main looper so a toast posted from the click is shown before the
	 * latest toast text is read; if the click posts none, the text is from an earlier toast.
	 */
	private static String playToast(RecorderCourseDetailActivity activity) {
		activity.findViewById(ViewIds.play_continue).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void playbackIsRefusedWhileLoadingUnboughtOrSignedOut() throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		String page = server.baseUrl() + "/course/app/record/courseDetail/1004";
		RecorderCourseDetailActivity.launch(home, 1004, page);
		RecorderCourseDetailActivity activity = Robolectric.buildActivity(RecorderCourseDetailActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		WebView web = activity.webView;
		// startsWith lets the activity append a query to the page URL it was given.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page));
		// No "cd" call has come yet, so the click gets the loading refusal.
		assertEquals("加载中，请耐心等待", playToast(activity));

		JsBridge cd = (JsBridge) shadowOf(web).getJavascriptInterface("cd");
		String video = server.baseUrl() + "/files/video/lesson.mp4";
		// A second argument of "3" gives the purchase refusal and "0" the sign-in refusal asserted
		// below; the last two arguments are left empty.
		cd.playRecordervideo(video, "3", "", "");
		assertEquals("对不起，请先购买", playToast(activity));
		cd.playRecordervideo(video, "0", "", "");
		assertEquals("请先登录", playToast(activity));
	}

	@Test
	public void theServersPageOfAHeldCourseHandsItsLessonToPlay() throws Exception {
		LoginController controller = LoginController.getInstance();
		// Signs in with a hashed password and idles the looper so the login result is applied
		// before the course opens.
		controller.login("student01", controller.hashPassword("pass1234"), null, null);
		shadowOf(Looper.getMainLooper()).idle();
		String video = server.baseUrl() + "/files/video/lesson3021.mp4";
		// Registers the video with a 60000 ms duration and no preparation delay, so the shadow
		// player can prepare that source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video)),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer[] opened = new ShadowMediaPlayer[1];
		// A one-element array holds the shadow because a lambda cannot assign a local variable;
		// the listener fires when the activity creates its player.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> opened[0] = shadow);

		// Course 1003 (recorded, free), whose class the user holds, opened as the My Courses list does.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		RecorderCourseDetailActivity.launch(home, 1003, null);
		RecorderCourseDetailActivity activity = Robolectric.buildActivity(RecorderCourseDetailActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		String loaded = shadowOf(activity.webView).getLastLoadedUrl();
		// With no page URL given, the activity builds one for course 1003 with a ticket query.
		assertTrue(loaded, loaded.startsWith(server.baseUrl() + "/course/app/record/courseDetail/1003?ticket="));
		String page;
		try (InputStream in = new URL(loaded).openStream()) {
			// The \A delimiter matches only at the start of input, so next returns the whole
			// response body.
			page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
		// Captures the four quoted arguments of the page's own playRecordervideo call, the second
		// a single digit, and hands them to the bridge unchanged.
		Matcher m = Pattern.compile("cd\\.playRecordervideo\\('([^']*)','(\\d)','([^']*)','([^']*)'\\)").matcher(page);
		assertTrue(page, m.find());
		assertEquals(video, m.group(1));
		((JsBridge) shadowOf(activity.webView).getJavascriptInterface("cd")).playRecordervideo(m.group(1), m.group(2), m.group(3), m.group(4));

		playWhenTheSurfaceIsReady(activity);
		// The player opens the lesson's video.
		for (int i = 0; i < 200 && (opened[0] == null || opened[0].getDataSource() == null); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertEquals(DataSource.toDataSource(video), opened[0].getDataSource());
		assertFalse(activity.findViewById(ViewIds.failed_text).isShown());
	}

	@Test
	public void aLessonThatFailsToOpenOffersRetry() throws Exception {
		String video = server.baseUrl() + "/files/video/lesson3022.mp4";
		// Registers an IOException for the video's data source so opening it fails and the page
		// shows retry.
		ShadowMediaPlayer.addException(DataSource.toDataSource(video), new IOException("unreadable"));
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		RecorderCourseDetailActivity.launch(home, 1003, null);
		RecorderCourseDetailActivity activity = Robolectric.buildActivity(RecorderCourseDetailActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		((JsBridge) shadowOf(activity.webView).getJavascriptInterface("cd")).playRecordervideo(video, "1", "", "");
		playWhenTheSurfaceIsReady(activity);
		for (int i = 0; i < 200 && !activity.findViewById(ViewIds.btn_retry).isShown(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(activity.findViewById(ViewIds.btn_retry).isShown());

		// Once the lesson can be read, 重试 opens it on the same page.
		ShadowMediaPlayer.resetStaticState();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 0));
		activity.findViewById(ViewIds.btn_retry).performClick();
		for (int i = 0; i < 200 && activity.findViewById(ViewIds.btn_retry).isShown(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		// The page stays open and the retry button hides once the lesson opens.
		assertFalse(activity.isFinishing());
		assertFalse(activity.findViewById(ViewIds.btn_retry).isShown());
	}

	/**
	 * Fires surfaceCreated on each callback the activity registered on the fake holder, as a
	 * device would when the surface appears, then clicks play.
	 */
	private static void playWhenTheSurfaceIsReady(RecorderCourseDetailActivity activity) {
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(
				activity.findViewById(ViewIds.surface_view))).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		activity.findViewById(ViewIds.play_continue).performClick();
	}
}
