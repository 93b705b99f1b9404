/*
 * Checks that the course web screen builds its address from the course URL template in AppPrefs,
 * loads its page from a local API server, and that the "cd" JavaScript bridge answers by loading
 * javascript: URLs into the same WebView. Before each test, setup starts the server, points the
 * app at it through a system property, sets the session user and logs in. Teardown stops the
 * server and clears the property.
 */
package com.yy.android.yyedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import localapi.LocalApiServer;

/** The course web page comes from the server's course url; its "cd" bridge calls answer into the page. */
@RunWith(RobolectricTestRunner.class)
public class WebCourseDetailActivityTest {

	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, and baseUrl() then reports the bound one, so
		// the property is set from it rather than from a fixed address.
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
	public void pageLoadsFromTheServerAndBridgeCallsReachTheApp() throws Exception {
		// The [$courseid] placeholder takes the id passed to start, so course 1001 becomes
		// .../app/course/1001, followed by the classid and ticket parameters the assertion below
		// expects.
		AppPrefs.setCourseUrlTemplate(server.baseUrl() + "/app/course/[$courseid]");
		android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		WebCourseDetailActivity.start(home, "课程", null, null, null, 1001, 0);
		// start only fires an intent from the plain home activity; the screen is built from that
		// recorded intent, so it sees the same extras.
		WebCourseDetailActivity activity = Robolectric.buildActivity(WebCourseDetailActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		ShadowWebView web = shadowOf(activity.getWebView());
		String loaded = web.getLastLoadedUrl();
		assertTrue(loaded, loaded.startsWith(server.baseUrl() + "/app/course/1001?classid=0&ticket="));
		// Fetches the loaded address over HTTP to show that the server's page calls the bridge's
		// enterChannel.
		try (InputStream in = new URL(loaded).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("cd.enterChannel("));
		}

		WebJsBridge cd = (WebJsBridge) web.getJavascriptInterface("cd");
		cd.getTicket("onTicket");
		// The bridge's reply reaches the WebView only once the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().matches("javascript:onTicket\\('.+'\\)"));

		// The Alipay stand-in answers cancelled: the page hears type 1, status 0 (unpaid).
		cd.pay("{\"orderId\":\"o1\",\"payUrl\":\"pay-info\"}", 1);
		// The payment answer comes from elsewhere, so this polls up to 200 times at 25 ms (about 5
		// s), idling the looper each round so a posted callback can run.
		for (int i = 0; i < 200 && !web.getLastLoadedUrl().startsWith("javascript:payResult"); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("javascript:payResultCallback('1','0')", web.getLastLoadedUrl());
	}
}
