/*
 * Click handler that captures the current player position as resumePosition and restarts playback
 * from it; unlike the pause button, it does not check restartPending.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	
	final VideoPlaybackActivity activity;
	
	SaveClickListener(VideoPlaybackActivity activity){
		this.activity = activity;
	}
	

	@Override
	public void onClick(View view) {
		activity.resumePosition = activity.getPlayerPosition();
		activity.restartPlayback();
	}
	
}
