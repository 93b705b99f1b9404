/*
 * Opens the video player activity on a lesson URL served by a local API server, then checks that
 * the title is shown and that the media player prepares once the surface exists. The shadow media
 * player is given the URL's duration and, through reflection on its private fields, a video size.
 * The surface callbacks are then fired by hand, and the main looper is idled until the player
 * reports prepared.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.TextView;

import java.lang.reflect.Field;

import com.yy.android.yyedu.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import localapi.LocalApiServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackActivityTest {

	private LocalApiServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void serverVideoOpensInTheMediaPlayerWhenTheSurfaceIsReady() throws Exception {
		String url = server.baseUrl() + "/files/video/lesson3001.mp4";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		// The shadow decodes no frames: give the created player a video size as a device would.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			try {
				for (String side : new String[] {"videoWidth", "videoHeight"}) {
					Field f = ShadowMediaPlayer.class.getDeclaredField(side);
					f.setAccessible(true);
					// Both width and height are set to 240.
					f.setInt(shadow, 240);
				}
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});

		// courseId and lessonId go in as long extras.
		Intent intent = new Intent().putExtra("url", url).putExtra("title", "Lesson 1")
				.putExtra("courseId", 1003L).putExtra("lessonId", 3001L);
		VideoPlaybackActivity activity = Robolectric.buildActivity(VideoPlaybackActivity.class, intent)
				.setup().get();
		assertEquals("Lesson 1", ((TextView) activity.findViewById(ViewIds.mv_filename)).getText().toString());

		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(
				activity.findViewById(ViewIds.surface_view))).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// Polls up to 200 times at 25 ms, about 5 s; the duration asserted next is the 60000 ms
		// registered above.
		for (int i = 0; i < 200 && !activity.player.isPrepared(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(activity.player.isPrepared());
		assertEquals(60000, activity.player.getDuration());
		assertFalse(activity.findViewById(ViewIds.failed_text).isShown());
	}
}
