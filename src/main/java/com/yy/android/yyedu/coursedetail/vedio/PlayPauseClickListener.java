/*
 * Play/pause button handler. If a restart is pending, it resumes from the current position and
 * switches the icon to pause. Otherwise it delegates to handleBufferFinish and shows the
 * controller for 5000.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.view.View;

import com.yy.android.yyedu.DrawableResources;

class PlayPauseClickListener implements View.OnClickListener{
	
	final VideoPlaybackActivity activity;

	PlayPauseClickListener(VideoPlaybackActivity activity){
		this.activity = activity;
	}
	

	@Override
	public void onClick(View view) {
		if (activity.restartPending) {
			activity.resumePosition = activity.getPlayerPosition();
			activity.restartPlayback();
			activity.restartPending = false;
			activity.playPauseButton.setImageResource(DrawableResources.btn_pause_vedio);
		} else {
			activity.handleBufferFinish();
			activity.showControllerFor(5000);
		}
	}

}
