/*
 * Marks the player as failed and forwards the error codes to the callback if one is set. Returning
 * true tells MediaPlayer the error is handled, so OnCompletion is not fired afterwards.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.media.MediaPlayer;
import android.util.Log;

class ErrorListener implements MediaPlayer.OnErrorListener{
	final VideoPlayer player;

	ErrorListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		player.playbackError = true;
		if (player.playerCallback != null){
			player.playerCallback.onError(what, extra);
		}
		Log.d("player", "onError end");
		return true;
	}

}
