/*
 * Tests PublishTopicActivity against a local API server started fresh for each test, with the app
 * pointed at that server through a system property and signed in as uid 50012345 before any
 * activity is built. tearDown undoes all three steps, so no test leaves a server, a sign-in or a
 * property behind for the next one. The three tests cover publishing typed text and reading back
 * the returned Topic, opening the gallery from the picture action sheet, and recording a voice
 * note whose audio comes from a shadowed AudioRecord source.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.duowan.mobile.uauth.UAuth;
import com.yy.android.yyedu.R;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.data.Topic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.charset.StandardCharsets;

import localapi.LocalApiServer;
import localapi.TicketRegistry;

@RunWith(RobolectricTestRunner.class)
public class PublishTopicActivityTest {

	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, so the server must start before the property is
		// set, because baseUrl only knows the port afterwards.
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		// Set before any activity is built, so requests made during setup already go to this
		// server.
		System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
		UAuth.setTicket("student01", "", TicketRegistry.issue(50012345L).getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void tearDown() {
		// Clearing the sign-in keeps this uid from carrying over into later tests that run in the
		// same JVM.
		UAuth.setTicket("", "", null);
		server.stop();
		System.clearProperty(AppConfig.SERVER_PROPERTY);
	}

	/** Publishing is enabled by text; the published topic comes back with the server's tid. */
	@Test
	public void publishesATopicToTheCourse() throws Exception {
		// All three tests start the activity with these same two extras.
		Intent intent = new Intent().putExtra("extra_cid", 1001).putExtra("extra_fid", 1);
		PublishTopicActivity activity = Robolectric.buildActivity(PublishTopicActivity.class, intent).setup().get();
		ViewGroup titleBar = activity.findViewById(R.id.title_bar);
		View publish = titleBar.getChildAt(titleBar.getChildCount() - 1);
		// With the content field still empty, the activity reports no content.
		assertEquals(false, activity.hasContent());

		((EditText) activity.findViewById(R.id.publish_topic_et_content)).setText("How do I pace task 2?");
		assertTrue(activity.hasContent());
		// publish completes in the background. The loop below idles the main looper and sleeps 25
		// ms up to 200 times, about 5 s in all, until the activity finishes.
		activity.publish();
		ShadowActivity shadow = shadowOf(activity);
		for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		Topic topic = (Topic) shadow.getResultIntent().getSerializableExtra("extra_topic");
		// Only a lower bound is checked, so any tid above 305 that the server hands out passes.
		assertTrue(topic.getTid() > 305);
		assertEquals("How do I pace task 2?", topic.getContent());
	}

	/** The picture button offers the picture's sources on an action sheet; its second opens the gallery. */
	@Test
	public void pictureButtonOpensTheGalleryFromItsActionSheet() throws Exception {
		Intent intent = new Intent().putExtra("extra_cid", 1001).putExtra("extra_fid", 1);
		PublishTopicActivity activity = Robolectric.buildActivity(PublishTopicActivity.class, intent).setup().get();
		activity.findViewById(R.id.publish_topic_btn_select_pic).performClick();
		// The action sheet is the newest popup window, and its content view holds one child per
		// entry, so index 1 is the second entry.
		ViewGroup sheet = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
		sheet.getChildAt(1).performClick();
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
	}

	/** A voice note's length is the time of the samples recorded: 12 reads of 4000 samples at 8000 Hz are 6 s. */
	@Test
	public void aVoiceNoteHasTheLengthOfItsSamples() throws Exception {
		// A one-element array gives the anonymous source a counter it can change, since a captured
		// local must be effectively final.
		int[] reads = {12};
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] audioData, int offset, int size, boolean blocking) {
				// The first 12 reads return a full buffer. The 13th returns 0 and leaves the
				// counter at -1, which is what ends the wait loop below.
				return reads[0]-- > 0 ? size : 0;
			}
		});
		Intent intent = new Intent().putExtra("extra_cid", 1001).putExtra("extra_fid", 1);
		PublishTopicActivity activity = Robolectric.buildActivity(PublishTopicActivity.class, intent).setup().get();
		activity.findViewById(R.id.publish_topic_btn_audio_record).performClick();
		View record = activity.findViewById(R.id.voice_record_button);
		// ACTION_DOWN on the record button starts recording, and ACTION_UP further down stops it.
		record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Waits up to 200 × 25 ms for the recorder to make its 13th read, which drives the counter
		// below zero.
		for (int i = 0; i < 200 && reads[0] >= 0; i++) {
			Thread.sleep(25);
		}
		record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// The length is compared as whole seconds.
		assertEquals(6, activity.audioInfo.getLength());
		// The play panel's ring keeps its size, so the typed text still shows.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		// A height above zero means the content field was laid out with room.
		assertTrue(activity.findViewById(R.id.publish_topic_et_content).getHeight() > 0);
	}
}
