/*
 * Turns seek bar drags into a single seek. While the user drags, only the target time is computed
 * and capped at the buffered point; on release, the target goes to fakeProgressHandler as message
 * 2 and the controller refreshes.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.os.Message;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener{

	final VideoPlaybackActivity activity;
	private long seekPosition;
	long duration;
	private boolean seeking;

	SeekBarListener(VideoPlaybackActivity activity) { 
		this.activity = activity;
		// -1 marks that no target is pending.
		seekPosition = -1l;
		seeking = false;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// A 3600000 timeout keeps the controller on screen through the drag, and the duration is
		// read once here for the progress math.
		activity.showControllerFor(3600000);
		duration = activity.player.getDuration();
		activity.seekCompleteReady = false;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		if (fromUser) {
			seeking = true;
			activity.userSeeking = true;
			//拉动时只记录目标位置，拉动结束后seek到该位置
			seekPosition = duration * progress / 1000l;
			//目前缓冲到的位置
			long bufferPos = (duration * activity.player.getBufferPercent()) / 100l;
			//如果进度条拉动超出缓冲位置则seekPosition为缓冲位置
			if (bufferPos != 0) {
				duration = activity.player.getDuration();
				// Example: duration 600000 and progress 500 give a target of 300000, since
				// progress is treated as parts per 1000. With 40% buffered, the cap is 240000, d
				// is 60000, and the target becomes 240000.
				long d = seekPosition - bufferPos;
				if (d > 0) {
					seekPosition = bufferPos;
				}
			}
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (seeking) {
			activity.fakeProgressHandler.removeMessages(2);
			Message msg = Message.obtain();
			msg.what = 2;
			// The long target is narrowed to int to fit arg1.
			msg.arg1 = (int) seekPosition;
			activity.fakeProgressHandler.sendMessage(msg);
			if (activity.currentTimeView != null) {
				activity.currentTimeView.setText(activity.formatTime((int) seekPosition));
			}
			activity.userSeeking = false;
			// Resetting the target and flag means a later release without a user move sends no
			// seek.
			seekPosition = -1l;
			seeking = false;
			activity.updateProgress();
			activity.updatePlayPauseIcon();
			activity.showControllerFor(5000);
		}
	}
}
