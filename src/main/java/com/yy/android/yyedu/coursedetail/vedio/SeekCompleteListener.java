/*
 * Forwards MediaPlayer seek completion to the registered callback and logs whether the player is
 * playing at that moment; with no callback it only logs.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.media.MediaPlayer;
import android.util.Log;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener{
	final VideoPlayer player;

	SeekCompleteListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		Log.d("player", "onSeekComplete : " + mp.isPlaying());
		if (player.playerCallback != null) {
			player.playerCallback.onSeekComplete();
		}
	}

}
