/*
 * Runs StudyActivity under Robolectric against a local API server and checks the answer submit
 * button end to end. setUp starts the server, passes its base URL to AppConfig through a system
 * property and signs in a student with an issued ticket, and tearDown undoes all three. The test
 * expects a prompt to record first while no recording exists, then writes a recording file and
 * waits for the success toast.
 */
package com.yy.android.yyedu.study.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.duowan.mobile.uauth.UAuth;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import localapi.LocalApiServer;
import localapi.TicketRegistry;

@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {

	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
		// The ticket is issued for uid 50012345 and passed as UTF-8 bytes; tearDown resets it with
		// a null ticket.
		UAuth.setTicket("student01", "", TicketRegistry.issue(50012345L).getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void tearDown() {
		UAuth.setTicket("", "", null);
		server.stop();
		System.clearProperty(AppConfig.SERVER_PROPERTY);
	}

	/** Without a recording nothing is sent; a recording is uploaded and reported through the study callback. */
	@Test
	public void submitsTheRecording() throws Exception {
		Intent intent = new Intent().putExtra("cls_id", 2001L).putExtra("task_id", 7L).putExtra("cls_name", "TOEFL");
		StudyActivity activity = Robolectric.buildActivity(StudyActivity.class, intent).setup().get();
		activity.findViewById(ViewIds.answer_submit_button).performClick();
		assertEquals("请先录音", ShadowToast.getTextOfLatestToast());

		// 2048 zero bytes at the activity's recordPath count as a recording for the second click.
		try (FileOutputStream out = new FileOutputStream(new File(activity.recordPath))) {
			out.write(new byte[2048]);
		}
		activity.findViewById(ViewIds.answer_submit_button).performClick();
		// Up to 200 rounds of idling the main looper and sleeping 25 ms give the upload about five
		// seconds, ending early once the success toast shows.
		for (int i = 0; i < 200 && !"提交成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}
}
