/*
 * Maps MediaPlayer info codes to buffering actions on the VideoPlayer: the player's buffering-end
 * code resumes playback and its buffering-start code pauses it.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.media.MediaPlayer;
import android.util.Log;

/** player 监听接口实现 */
class MediaInfoListener implements MediaPlayer.OnInfoListener{
	final VideoPlayer player;
	
	MediaInfoListener(VideoPlayer player) {
		this.player = player;
	}
	
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		Log.d("player", "onInfo : " + what + " / " + extra);
		boolean result = false;
		if (what == player.bufferingEndCode) {
			player.resumePlayWhenBufferEnd();
			result = true;
		} else if (what == player.bufferingStartCode) {
			player.pauseWhenBuffering(100);
			result = true;
		}
		// True is returned only for the two buffering codes; every other info code is reported as
		// unhandled.
		return result;
	}

}
