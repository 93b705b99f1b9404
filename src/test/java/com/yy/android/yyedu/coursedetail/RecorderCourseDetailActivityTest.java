package com.yy.android.yyedu.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import localapi.LocalApiServer;

/** The recorded course page loads from the server; play refuses while loading, unbought or signed out as the page's "cd" calls say. */
@RunWith(RobolectricTestRunner.class)
public class RecorderCourseDetailActivityTest {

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
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page));
		assertEquals("加载中，请耐心等待", playToast(activity));

		JsBridge cd = (JsBridge) shadowOf(web).getJavascriptInterface("cd");
		String video = server.baseUrl() + "/files/video/lesson.mp4";
		cd.playRecordervideo(video, "3", "", "");
		assertEquals("对不起，请先购买", playToast(activity));
		cd.playRecordervideo(video, "0", "", "");
		assertEquals("请先登录", playToast(activity));
	}
}
