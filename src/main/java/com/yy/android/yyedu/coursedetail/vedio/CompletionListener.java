/*
 * Relays MediaPlayer completion to the registered PlayerCallback after setting the player's
 * seeking flag; with no callback set, only the flag changes.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.media.MediaPlayer;
import android.util.Log;

/** player 监听接口实现 */
class CompletionListener implements MediaPlayer.OnCompletionListener{
	final VideoPlayer player;

	CompletionListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d("player", "onCompletion : ");
		player.seeking = true;
		if (player.playerCallback != null) {
			player.playerCallback.onCompletion();
		}
	}

}
