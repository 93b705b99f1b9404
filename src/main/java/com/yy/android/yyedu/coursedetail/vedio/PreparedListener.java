/*
 * On MediaPlayer preparation, checks the reported video size. A non-positive width or height is
 * treated as a playback error and reported through onDetach; otherwise the player is marked
 * prepared and onVideoSizeReady receives the size.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.media.MediaPlayer;
import android.util.Log;

class PreparedListener implements MediaPlayer.OnPreparedListener{
	
	final VideoPlayer player;
	
	PreparedListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		int width = mp.getVideoWidth();
		int height = mp.getVideoHeight();
		Log.d("player", "onPrepared : " + width + " / " + height);
		// Example: a source with no video track reports 0 by 0 and takes the error path.
		if (width <= 0 || height <= 0) {
			player.playbackError = true;
			if (player.playerCallback != null)
				player.playerCallback.onDetach();
		} else {
			player.prepared = true;
			if (player.playerCallback != null)
				player.playerCallback.onVideoSizeReady(width, height);
		}
	}

}
