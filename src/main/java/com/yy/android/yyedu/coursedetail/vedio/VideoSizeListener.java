/*
 * Passes size changes to the callback using the MediaPlayer's current dimensions rather than the
 * listener arguments; any exception from the getters or the callback is discarded.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

	final VideoPlayer player;

	VideoSizeListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		try {
			if (player.playerCallback != null)
				player.playerCallback.onVideoSizeChanged(mp.getVideoWidth(),
						mp.getVideoHeight());
		} catch (Exception e) {
		}
	}

}
