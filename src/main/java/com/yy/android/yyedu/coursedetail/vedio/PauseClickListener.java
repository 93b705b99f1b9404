/*
 * Click handler that reveals the video player and, if a restart is waiting for the user, restarts
 * playback from the current player position.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.view.View;

class PauseClickListener implements View.OnClickListener{
	
	final VideoPlaybackActivity activity;
	
	PauseClickListener(VideoPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showVideoPlayer();
		if (activity.restartPending) {
			activity. resumePosition = activity.getPlayerPosition();
			activity.restartPlayback();
			// Clearing the flag after the restart means a second click only shows the player
			// again.
			activity.restartPending = false;
		}
	}

}
