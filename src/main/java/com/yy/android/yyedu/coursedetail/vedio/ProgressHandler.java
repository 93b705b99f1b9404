/*
 * Handles UI messages on the thread that created the handler. They hide the controller, refresh
 * progress, show an invalid-link failure, update simulated progress (message 4 also reschedules
 * it) and seek to arg1.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler{
	
	final  VideoPlaybackActivity activity;
	
	ProgressHandler(VideoPlaybackActivity activity){
		this.activity = activity;
	}
	

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.hideController();
			return;
		case 2:
			int progressInt = activity.updateProgress();
			if (!activity.userSeeking) {
				if (activity.controllerShowing) {
					// Reschedules on the next whole-second boundary: if updateProgress returns
					// 3400, the next update comes after 1000 - 400 = 600 ms. The loop stops while
					// the user drags or the controller is hidden.
					sendMessageDelayed(obtainMessage(2), 1000 - progressInt % 1000);
				}
			}
			return;
		case 3:
			activity.showPlayFailed();
			activity.failedTextView.setText("对不起, 非法的播放链接");
			return;
		case 4:
			activity.onFakeProgress(msg.arg1);
			activity.scheduleFakeProgress();
			break;
		case 5:
			activity.onFakeProgress(msg.arg1);
			break;
		case 6:
			activity.player.seekTo(msg.arg1);
			break;
		}

	}
}
