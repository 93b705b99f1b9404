/*
 * Exercises the class circle and topic detail screens against a local API server: topics and
 * messages load, a reply is posted, a picture opens in the viewer, cancelled pull and record
 * gestures are undone, and voice playback and player release work. Before each test, setup starts
 * the server, points the app at it, sets the user and logs in, idling the main looper so the login
 * completes. Teardown clears the property and stops the server. Most tests open
 * TopicDetailActivity straight from an intent with cid, tid and fid extras, then poll with waitFor
 * until data has loaded.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.MessageBox;
import com.yy.android.yyedu.data.Post;
import com.yy.android.yyedu.data.Topic;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.audio.Mp3DownloadThread;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.widget.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Callable;

import localapi.LocalApiServer;

@RunWith(RobolectricTestRunner.class)
public class ClassCircleTest {

	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
		System.setProperty("yyedu.server", server.baseUrl());
		// Signed in as LoginActivity leaves it: the user kept by the session, then the SDK login.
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
		System.clearProperty("yyedu.server");
		server.stop();
	}

	/**
	 * Calls done up to 200 times, idling the main looper and sleeping 25 ms between checks (about
	 * 5 s). It asserts nothing on timeout, so each caller checks the outcome itself.
	 */
	private static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
	}

	/** Me tab → class circle: the first course's Q&A topics come from the server. */
	@Test
	public void opensFromTheMeTabAndLoadsTopics() throws Exception {
		YYClassCenterActivity center = Robolectric.buildActivity(YYClassCenterActivity.class).setup().get();
		center.findViewById(ViewIds.main_tab_me).performClick();
		// The Me tab's content depends on looper work, so the looper is idled before the class
		// circle entry is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		center.findViewById(ViewIds.me_class_circle).performClick();
		Intent next = shadowOf(center).getNextStartedActivity();
		assertEquals(ClassCircleActivity.class.getName(), next.getComponent().getClassName());

		ClassCircleActivity circle = Robolectric.buildActivity(ClassCircleActivity.class, next).setup().get();
		final ListView qa = circle.findViewById(R.id.class_circle_lv_qa);
		// Needs at least two data rows: with 1 header and 1 footer, the count must exceed 1 + 1 +
		// 1 = 3.
		waitFor(() -> qa.getAdapter().getCount() > qa.getHeaderViewsCount() + qa.getFooterViewsCount() + 1);
		// The position equal to the header count holds the first topic, which must belong to
		// course 1001 with fid 1.
		Topic first = (Topic) qa.getItemAtPosition(qa.getHeaderViewsCount());
		assertEquals(1001, first.getCid());
		assertEquals(1, first.getFid());

		// The bell opens the message box with the user's messages.
		circle.findViewById(R.id.class_circle_btn_bell).performClick();
		// The bell shows the sliding menu, and the message box list inside it is found through the
		// circle screen.
		assertTrue(circle.getSlidingMenu().isMenuShowing());
		final ListView box = circle.findViewById(R.id.message_box_list);
		waitFor(() -> box.getAdapter().getCount() > box.getHeaderViewsCount() + box.getFooterViewsCount());
		assertEquals(502, ((MessageBox) box.getItemAtPosition(box.getHeaderViewsCount())).getMsgid());
	}

	/** Opened by ids (as from the message box): the topic and its replies load; a reply is sent and shown. */
	@Test
	public void topicDetailLoadsAndSendsAReply() throws Exception {
		Intent intent = new Intent().putExtra("extra_cid", 1001).putExtra("extra_tid", 301).putExtra("extra_fid", 1);
		final TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
		// posts fills once the topic and its replies have loaded; before is read after that, so
		// any later rise comes from the sent reply.
		waitFor(() -> !detail.posts.isEmpty());
		assertEquals(301, detail.topic.getTid());
		int before = detail.posts.size();
		assertEquals("About 45 seconds: aim for two reasons with one example each.", detail.posts.get(0).getContent());

		((EditText) detail.findViewById(R.id.topic_detail_et_post_content)).setText("Two reasons, got it");
		// Text in the input must enable the post button before it is clicked.
		assertTrue(detail.postButton.isEnabled());
		detail.postButton.performClick();
		// The sent reply must appear as the last post with the typed text, and the screen's action
		// must then be ACTION_UPDATE.
		waitFor(() -> detail.posts.size() > before);
		Post mine = detail.posts.get(detail.posts.size() - 1);
		assertEquals("Two reasons, got it", mine.getContent());
		assertEquals(TopicDetailActivity.ACTION_UPDATE, detail.mAction);
	}

	/** Opened by ids for a topic the server does not know: the reply button still opens the input. */
	@Test
	public void replyButtonWorksWithoutATopic() throws Exception {
		Intent intent = new Intent().putExtra("extra_cid", 1001).putExtra("extra_tid", 999).putExtra("extra_fid", 1);
		final TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
		// Tid 999 is unknown to the server, and loadTask going back to null marks the load as
		// finished; topic is still null afterwards.
		waitFor(() -> detail.loadTask == null);
		assertEquals(null, detail.topic);
		detail.findViewById(R.id.topic_detail_btn_reply).performClick();
		// postMode 1 and focus in the text field show that the reply input opened even with no
		// topic.
		assertEquals(1, detail.postMode);
		assertTrue(detail.findViewById(R.id.topic_detail_et_post_content).hasFocus());
	}

	/** A tap on a topic's picture shows it in the viewer, fetched from its URL. */
	@Test
	public void topicPictureOpensInTheViewer() throws Exception {
		Intent intent = new Intent().putExtra("extra_cid", 1001).putExtra("extra_tid", 302).putExtra("extra_fid", 1);
		final TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
		// Waits until the topic has a picture, so the picture view has something to open.
		waitFor(() -> detail.topic != null && detail.topic.getPicture() != null);
		detail.findViewById(R.id.topic_detail_iv_picture).performClick();
		Intent viewer = shadowOf(detail).getNextStartedActivity();
		MultipleImageShowerActivity shower = Robolectric.buildActivity(MultipleImageShowerActivity.class, viewer).setup().get();
		final ViewPager pager = shower.findViewById(ViewIds.viewpager);
		// The viewer's first page child holds the image, whose drawable is set only once the
		// picture has been fetched, so it is polled.
		waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
		assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
	}

	/** A pull on the topic list that a parent takes over (a cancel) hides the header again. */
	@Test
	public void aCancelledPullHidesTheHeaderAgain() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassCircleActivity.class);
		ClassCircleActivity circle = Robolectric.buildActivity(ClassCircleActivity.class, intent).setup().get();
		final PullToRefreshListView qa = circle.findViewById(R.id.class_circle_lv_qa);
		waitFor(() -> qa.getAdapter().getCount() > qa.getHeaderViewsCount() + qa.getFooterViewsCount() + 1);
		// The header's top padding at rest is the hidden baseline. Moves downward from y 10 to 40
		// to 70 pull the header open and raise it, and ACTION_CANCEL must bring back exactly that
		// baseline.
		int hidden = qa.getHeadView().getPaddingTop();
		long t = SystemClock.uptimeMillis();
		qa.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		qa.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 40, 0));
		qa.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 70, 0));
		assertTrue(qa.getHeadView().getPaddingTop() > hidden);
		qa.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_CANCEL, 100, 70, 0));
		assertEquals(hidden, qa.getHeadView().getPaddingTop());
	}

	/** A hold on the record button that a parent takes over (a cancel) stops the recording. */
	@Test
	public void aCancelledHoldOnTheRecordButtonStopsRecording() throws Exception {
		Intent intent = new Intent().putExtra("extra_cid", 1001).putExtra("extra_tid", 301).putExtra("extra_fid", 1);
		TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
		long t = SystemClock.uptimeMillis();
		// onTouch is called directly, with no view dispatch, and this DOWN starts a recording.
		detail.voiceRecoderView.onTouch(detail.voiceRecoderView, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The record thread starts it; the main looper stays still, so no time limit ends it first.
		for (int i = 0; i < 200 && !detail.voiceRecoderView.isRecording(); i++) {
			Thread.sleep(10);
		}
		assertTrue(detail.voiceRecoderView.isRecording());
		// A CANCEL, as sent when a parent takes over the gesture, must stop the recording at once
		// without any looper idle.
		detail.voiceRecoderView.onTouch(detail.voiceRecoderView, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_CANCEL, 10, 10, 0));
		assertFalse(detail.voiceRecoderView.isRecording());
	}

	/** A kept recording that is playing when the screen closes: its player is released. */
	@Test
	public void aKeptRecordingsPlayerIsReleasedWhenTheScreenCloses() throws Exception {
		// The microphone gives a read every 500 ms, as a device does, so the hold lasts 2 s.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					return 0;
				}
				return size;
			}
		});
		Intent intent = new Intent().putExtra("extra_cid", 1001).putExtra("extra_tid", 301).putExtra("extra_fid", 1);
		ActivityController<TopicDetailActivity> controller = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup();
		TopicDetailActivity detail = controller.get();
		final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
		// The create listener keeps the shadow of the next MediaPlayer created, and the one-slot
		// array lets the lambda store it for later state checks.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
		// Registers the record file path with a 2000 ms duration so the shadow player can prepare
		// and start that file.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(detail.voiceRecoderView.getRecordFilePath()),
				new ShadowMediaPlayer.MediaInfo(2000, 0));
		long t = SystemClock.uptimeMillis();
		detail.voiceRecoderView.onTouch(detail.voiceRecoderView, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Sleeping 2300 ms covers the 2 s of 500 ms reads plus a margin before the UP that keeps
		// the recording.
		Thread.sleep(2300);
		detail.voiceRecoderView.onTouch(detail.voiceRecoderView, MotionEvent.obtain(t, t + 2300, MotionEvent.ACTION_UP, 10, 10, 0));
		detail.findViewById(ViewIds.voice_play_button1).performClick();
		// The first play button plays the kept recording, so the captured player must be STARTED.
		assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
		// Pausing, stopping and destroying the screen must release the playing player, which the
		// shadow reports as END.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
	}

	/** A topic's voice whose file can't be prepared is fetched and played again on the next tap. */
	@Test
	public void aVoiceThatFailedToLoadPlaysOnTheNextTap() throws Exception {
		Intent intent = new Intent().putExtra("extra_cid", 1001).putExtra("extra_tid", 303).putExtra("extra_fid", 2);
		final TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
		waitFor(() -> detail.topic != null);
		final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
		// The downloaded file isn't known to the media shadow yet, so the first prepare fails.
		detail.findViewById(ViewIds.voice_view).performClick();
		// The voice is fetched by an Mp3DownloadThread; once no such thread is alive, the download
		// and the failed prepare are over and the player is still IDLE.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof Mp3DownloadThread));
		assertEquals(ShadowMediaPlayer.State.IDLE, player[0].getState());
		// Registers the downloaded file, mtmp.mp3 in the user dir, with a 5000 ms duration so the
		// second tap can prepare and start it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppPathHelper.getUserDir() + "/mtmp.mp3"),
				new ShadowMediaPlayer.MediaInfo(5000, 0));
		detail.findViewById(ViewIds.voice_view).performClick();
		waitFor(() -> player[0].getState() == ShadowMediaPlayer.State.STARTED);
		assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
	}
}
