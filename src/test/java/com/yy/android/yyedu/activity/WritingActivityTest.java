/*
 * Runs the writing-assignment screen against a LocalApiServer made fresh for each test. The app's
 * server property points at that server, and a ticket issued for uid 50012345 is set. Each test
 * opens WritingActivity through its static start from a plain Activity and builds the screen from
 * the intent that start left on the caller's shadow. Together the tests cover the screen's own
 * empty-answer check and the text-input result, a -97 commit-state broadcast, and the picture list
 * after two gallery picks. tearDown clears the ticket, the server and the property again, so later
 * tests start without them.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.duowan.mobile.uauth.UAuth;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import localapi.LocalApiServer;
import localapi.TicketRegistry;

@RunWith(RobolectricTestRunner.class)
public class WritingActivityTest {

	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		// This is the system property the app reads its server address from, so data calls made
		// during the test reach this server.
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
		// The ticket is issued by TicketRegistry for 50012345, the same uid that
		// twoPhotosEndWithOneAddIcon gives its user.
		UAuth.setTicket("student01", "", TicketRegistry.issue(50012345L).getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void tearDown() {
		// Clearing the ticket keeps later tests from running with this test's sign-in.
		UAuth.setTicket("", "", null);
		server.stop();
		System.clearProperty(AppConfig.SERVER_PROPERTY);
	}

	@Test
	public void emptyEssayIsRefusedByTheScreensOwnCheck() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ProtoItemDetail item = YYEduApplication.dataCache.getItemDetail(6001L);
		android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		// start must report success and leave an intent on the caller's shadow; that intent then
		// builds the screen itself.
		assertTrue(WritingActivity.start(from, item, true, 4, 1001L, -1));
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(WritingActivity.class.getName(), started.getComponent().getClassName());
		WritingActivity activity = Robolectric.buildActivity(WritingActivity.class, started).setup().get();
		// The upload buttons show only in upload mode, which 答题 opens.
		assertFalse(activity.findViewById(ViewIds.button_take_photo).isShown());
		// Clicking writing_answer shows the photo buttons, and cancel is clicked before submit, so
		// submit runs with no pictures added.
		activity.findViewById(ViewIds.writing_answer).performClick();
		assertTrue(activity.findViewById(ViewIds.button_take_photo).isShown());
		activity.findViewById(ViewIds.button_cancel).performClick();

		// The submit must be refused by the screen, show the toast and start no commit task.
		assertFalse(activity.submit(false));
		assertEquals("你还没有答题哦, 请点击上传图片拍下你的作业后再提交吧", ShadowToast.getTextOfLatestToast());
		Intent service;
		// Drains every started service; none of them may be the commit task service.
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			assertFalse(service.getComponent().getClassName().endsWith("YYEduServiceCommitItemTask"));
		}
		assertNull(shadowOf(app).getNextStartedService());

		// "暂存" of the input screen hands the essay back.
		activity.openTextInput();
		// openTextInput starts the input screen, and that intent builds WritingInputActivity.
		Intent typing = shadowOf(activity).getNextStartedActivity();
		WritingInputActivity input = Robolectric.buildActivity(WritingInputActivity.class, typing).setup().get();
		((EditText) input.findViewById(ViewIds.edit_answer)).setText("The library is quiet.");
		input.findViewById(ViewIds.button_title_commit).performClick();
		// The commit button must finish the input screen with RESULT_OK and return the typed text
		// under "textAnswer".
		assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
		assertEquals("The library is quiet.", shadowOf(input).getResultIntent().getStringExtra("textAnswer"));
	}

	/** A commit the server refuses as already submitted (-97) keeps the screen and hides its bar. */
	@Test
	public void anAlreadySubmittedAnswerKeepsTheScreen() throws Exception {
		ProtoItemDetail item = YYEduApplication.dataCache.getItemDetail(6001L);
		android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		assertTrue(WritingActivity.start(from, item, true, 4, 1001L, -1));
		WritingActivity activity = Robolectric.buildActivity(WritingActivity.class, shadowOf(from).getNextStartedActivity())
				.setup().get();

		// The commit-state broadcast is sent through serviceHub directly, with code -97 and a
		// server message, for course 1001 and item 6001.
		YYEduApplication.serviceHub.sendCommitItemState(1001L, 6001L, null,
				"com.yy.android.yyedu.commitItemState.broadcastaction", true, true, -97, "数据已经提交过了，不能再提交了");
		// Idling runs the posted delivery, so the screen has handled the broadcast before the
		// assertions.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		assertEquals(android.view.View.GONE, activity.bottomLayout.getVisibility());
	}

	/** Two photos from the gallery give photo, photo and one add icon ("plus") at the end. */
	@Test
	public void twoPhotosEndWithOneAddIcon() throws Exception {
		// The picture flow runs with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UserInfo user = new UserInfo();
		user.setYyuid(50012345L);
		// The current user's uid matches the one the setUp ticket was issued for.
		YYEduApplication.userManager.setUser(user);
		ProtoItemDetail item = YYEduApplication.dataCache.getItemDetail(6001L);
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(WritingActivity.start(from, item, true, 4, 1001L, -1));
		WritingActivity activity = Robolectric.buildActivity(WritingActivity.class, shadowOf(from).getNextStartedActivity())
				.setup().get();
		// Each round writes a 40x30 PNG to a temp file, opens upload mode, clicks select photo,
		// and answers the started picker with that file's Uri.
		for (int n = 0; n < 2; n++) {
			File photo = File.createTempFile("photo", ".png");
			try (FileOutputStream out = new FileOutputStream(photo)) {
				Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			activity.findViewById(ViewIds.writing_answer).performClick();
			activity.findViewById(ViewIds.button_select_photo).performClick();
			shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
					new Intent().setData(Uri.fromFile(photo)));
		}
		// Two photos plus one trailing "plus" entry make 3; the first two must be real paths and
		// only the last the add icon.
		assertEquals(3, activity.answerPics.size());
		assertFalse("plus".equals(activity.answerPics.get(0).getLocalPath()));
		assertFalse("plus".equals(activity.answerPics.get(1).getLocalPath()));
		assertEquals("plus", activity.answerPics.get(2).getLocalPath());
	}
}
