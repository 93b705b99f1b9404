/*
 * Runs playback commands on the looper it is given. Message 1 starts playback of
 * activity.videoUrl, 2 seeks to arg1, 4 toggles between play and pause, and 3 reports a
 * watch-lesson statistic.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.yy.android.yyedu.stat.StatReporter;

class PlaybackHandler extends Handler{
	
	final VideoPlaybackActivity activity;
	
	public PlaybackHandler(VideoPlaybackActivity activity,Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1: {
			String url = null;
			if (!TextUtils.isEmpty(activity.videoUrl)) {
				url = activity.videoUrl;
			}
			Log.d(activity.tag , "url : " + url);
			// A null or empty videoUrl leaves url null, so message 3 goes to uiHandler instead of
			// starting playback.
			if (TextUtils.isEmpty(url)) {
				activity.uiHandler.sendEmptyMessage(3);
			} else {
				activity.startPlayback(url);
			}
			break;
		}
		case 2:
			activity.player.seekTo(msg.arg1);
			break;
		case 4:
			// Message 4 is a toggle, so two deliveries in a row return the player to its original
			// state.
			if (activity.player.isPlaying()) {
				activity.player.pause();
			} else {
				activity.player.start();
			}
			break;
		case 3:
			StatReporter.reportWatchLesson();
			break;
		default:
			break;
		}
	}
}
