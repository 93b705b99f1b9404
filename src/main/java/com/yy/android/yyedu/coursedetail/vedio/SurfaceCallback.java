/*
 * Ties playback to the video surface lifecycle. Creating the surface clears both paused flags,
 * then either restarts playback at once or attaches the player to the surface and waits for a user
 * click. Destroying the surface drops the holder, sets the paused flags and pauses the player.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.view.SurfaceHolder;

class SurfaceCallback implements  SurfaceHolder.Callback{
	
	final VideoPlaybackActivity activity;
	
	SurfaceCallback(VideoPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder,
			int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		activity.surfaceHolder = surfaceHolder;
		// paused is static, so every instance of the activity class shares it.
		VideoPlaybackActivity.paused = false;
		activity.activityPaused = false;
		if (activity.activityVisible) {
			activity.restartPlayback();
			// activityVisible is consumed here, so a later surface creation takes the
			// wait-for-click path unless something sets it again.
			activity.activityVisible = false;
		} else {
			// 等待用户点击后重新开始播放
			activity.restartPending = true;
			activity.player.setDisplay(activity.surfaceHolder);
			activity.showControllerTimeout();
			activity.showContinueButton();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		activity.surfaceHolder = null;
		VideoPlaybackActivity.paused = true;
		activity.activityPaused = true;
		activity.player.pause();
	}

}
