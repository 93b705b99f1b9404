/*
 * Runnable that pauses the activity's player on whatever thread runs it.
 */
package com.yy.android.yyedu.coursedetail.vedio;

class PausePlayerTask implements Runnable{
	
	final VideoPlaybackActivity activity;
	
	PausePlayerTask(VideoPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.player.pause();
	}

}
