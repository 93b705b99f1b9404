/*
 * Commits answers through the task dispatcher to a local API server, signed in with a ticket
 * issued by the test registry, and checks what the app's data cache holds afterwards. The commit
 * helper drives this path: the dispatcher starts the commit service, the test finds that start
 * request, runs the service itself, and waits for the service's final state broadcast for the
 * item. The tests cover objective answers that come back marked, an audio recording uploaded with
 * its item, and a written answer.
 */
package com.yy.android.yyedu.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.mobile.uauth.UAuth;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.Answer;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.data.TypeContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import localapi.LocalApiServer;
import localapi.TicketRegistry;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {

	/**
	 * The action of the commit service's state broadcasts; commit matches it together with the
	 * item id and isDone.
	 */
	private static final String ACTION_STATE = "com.yy.android.yyedu.commitItemState.broadcastaction";
	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
		// The ticket bytes are the UTF-8 form of what TicketRegistry issues for id 50012345.
		UAuth.setTicket("student01", "", TicketRegistry.issue(50012345L).getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void tearDown() {
		// Clears the ticket so later tests do not run signed in.
		UAuth.setTicket("", "", null);
		server.stop();
		System.clearProperty(AppConfig.SERVER_PROPERTY);
	}

	/** Commits through the dispatcher and runs the started service; returns its final state broadcast. */
	private Intent commit(long itemId, QuestionAnswer answer) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The ids 1001 and 5001 are the same for every commit, and the extra list is empty.
		TaskDispatcher.commitItem(1001L, itemId, 5001L, answer, "com.yy.android.yyedu.upload.broadcastaction",
				new ArrayList<String>(), app, new Intent(app, YYEduServiceCommitItemTask.class));
		Intent started;
		// Skips other services started by the dispatcher or the app until the commit service's
		// start request turns up.
		do {
			started = shadowOf(app).getNextStartedService();
		} while (!YYEduServiceCommitItemTask.class.getName().equals(started.getComponent().getClassName()));
		// Robolectric records started services without running them, so the service is created
		// here and given one start command.
		Robolectric.buildService(YYEduServiceCommitItemTask.class, started).create().startCommand(0, 1);
		// Up to 400 rounds of 25 ms, about 10 s; the broadcast list keeps every intent sent so
		// far, so a match is found whichever round it was sent in.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Intent sent : shadowOf(app).getBroadcastIntents()) {
				if (ACTION_STATE.equals(sent.getAction()) && sent.getLongExtra("itemId", 0) == itemId
						&& sent.getBooleanExtra("isDone", false)) {
					return sent;
				}
			}
			Thread.sleep(25);
		}
		throw new AssertionError("no commit state");
	}

	/**
	 * Builds type 1 material holding the given string, used for the written answer.
	 */
	private static TypeContent text(String s) {
		TypeContent t = new TypeContent();
		t.setType(1);
		t.setContent(s);
		return t;
	}

	@Test
	public void objectiveAnswersAreMarkedAndARecordingIsUploadedWithItsItem() throws Exception {
		Answer first = new Answer();
		first.setSubItemId(7001);
		first.setMyContent("B");
		Answer second = new Answer();
		second.setSubItemId(7002);
		second.setMyContent("T");
		QuestionAnswer objective = new QuestionAnswer();
		objective.setAnswerList(new ArrayList<Answer>(java.util.Arrays.asList(first, second)));
		// isFail defaults to true here, so a state broadcast without that extra fails the check.
		assertFalse(commit(6003L, objective).getBooleanExtra("isFail", true));
		List<Answer> marked = YYEduApplication.dataCache.getItemDetail(6003L).getAnswer().getAnswerList();
		// The answers "B" and "T" to sub-items 7001 and 7002 come back with results 0 and 1.
		assertEquals(0, marked.get(0).getAnswerResult());
		assertEquals(1, marked.get(1).getAnswerResult());

		File recording = File.createTempFile("oral", ".mp3");
		// The recording is a temp file of 2048 zero bytes, attached below as type 3 material by
		// its path.
		java.nio.file.Files.write(recording.toPath(), new byte[2048]);
		TypeContent audio = new TypeContent();
		audio.setType(3);
		audio.set_path(recording.getAbsolutePath());
		QuestionAnswer oral = new QuestionAnswer();
		oral.setMaterial(new ArrayList<TypeContent>(Collections.singletonList(audio)));
		Intent state = commit(6002L, oral);
		// errMsg is the assertion message, so a failure shows the reason the service gave.
		assertFalse(state.getStringExtra("errMsg"), state.getBooleanExtra("isFail", true));
		String url = YYEduApplication.dataCache.getItemDetail(6002L).getAnswer().getMaterial().get(0).getContent();
		// After the upload, the material's content holds the server URL of the stored file.
		assertTrue(url, url.contains("/files/uploads/"));
	}

	@Test
	public void writingAnswerIsCommittedAndTheServerHoldsIt() throws Exception {
		QuestionAnswer answer = new QuestionAnswer();
		answer.setMaterial(new ArrayList<TypeContent>(Collections.singletonList(text("My favourite place is the library."))));
		Intent state = commit(6001L, answer);
		assertFalse(state.getStringExtra("errMsg"), state.getBooleanExtra("isFail", true));

		ProtoItemDetail detail = YYEduApplication.dataCache.getItemDetail(6001L);
		List<TypeContent> stored = detail.getAnswer().getMaterial();
		assertNotNull(stored);
		// The written text comes back unchanged as the first material item in the cache.
		assertEquals("My favourite place is the library.", stored.get(0).getContent());
	}
}
