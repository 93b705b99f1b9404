/*
 * Stores each MediaPlayer buffering percentage (0 to 100) in player.bufferPercent; a buffering
 * update does nothing else.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.media.MediaPlayer;

class BufferingListener  implements MediaPlayer.OnBufferingUpdateListener{
	
	final VideoPlayer player;

	BufferingListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		player.bufferPercent = percent;
	}

}
