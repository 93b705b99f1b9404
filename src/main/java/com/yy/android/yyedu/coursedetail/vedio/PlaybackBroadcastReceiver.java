/*
 * Turns playback broadcast intents into PlayerCallback calls on the activity, so a player that
 * reports by broadcast drives the same UI path as the direct listener callbacks. Each action
 * string selects one branch. Width, height and error codes come from intent extras, with defaults
 * of 0 for sizes and -1 for errors. The silentReopen flag suppresses the loading UI during an open
 * and is reset once the open succeeds or fails.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlaybackBroadcastReceiver extends BroadcastReceiver{
	
	final VideoPlaybackActivity activity;
	
	PlaybackBroadcastReceiver(VideoPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("buffering_update_action")) {
			activity.playerCallback.onProgress(intent.getIntExtra("percent", 0));
		} else if (action.equals("open_file_action")) {
			// A silent reopen skips the loading view and the reset of simulated progress to 0.
			if(!activity.silentReopen){
			activity. showLoading();
			activity.fakeProgress = 0;
			activity.onFakeProgress(activity.fakeProgress);
			}
		} else if (action.equals("open_file_failed_action")) {
			activity.showPlayFailed();
			activity.failedTextView.setText("对不起, 暂时无法播放");
			activity.silentReopen = false;
		} else if (action.equals("open_file_success_action")) {
			if (!activity.silentReopen)
				activity.scheduleFakeProgress();
			activity.silentReopen = false;
		} else if (action.equals("prepared_action")) {
			// Missing size extras default to 0, which sends onVideoSizeReady down its branch that
			// sets no surface size.
			int width = intent.getIntExtra("width", 0);
			int height = intent.getIntExtra("height", 0);
			activity.playerCallback.onVideoSizeReady(width, height);
		} else if (action.equals("play_action")) {
			activity.playerCallback.onStart();
		} else if (action.equals("pause_action")) {
			activity.playerCallback.onPause();
		} else if (action.equals("play_error_action")) {
			int what = intent.getIntExtra("what", -1);
			int extra = intent.getIntExtra("extra", -1);
			activity.playerCallback.onError(what, extra);
		} else if (action.equals("play_complete_action")) {
			activity.playerCallback.onCompletion();
		} else if (action.equals("video_size_change_action")) {
			int width = intent.getIntExtra("width", 0);
			int height = intent.getIntExtra("height", 0);
			activity.playerCallback.onVideoSizeChanged(width, height);
		} else if (action.equals("pause_when_buffering")) {
			// A missing extra yields -1 and is ignored. Any value of 0 or more becomes the
			// open-success argument, so 0 shows loading without scheduling fake progress.
			int bufferPercent = intent.getIntExtra("bufferPercent", -1);
			if(bufferPercent>=0) {
				activity.playerCallback.onOpenSuccess(bufferPercent);
			}
		} else if (action.equals("seek_complete_action")) {
			activity.playerCallback.onSeekComplete();
		}
	}

}
