/*
 * Turns player events into UI updates on the playback activity. Each callback writes a numeric
 * playerState on the activity and shows or hides the loading, controller and play/pause views.
 * Most callbacks wrap their work in runOnUiThread, so view changes run on the main thread
 * whichever thread delivers the event; onError instead calls updateProgressOnUi directly on the
 * calling thread. onVideoSizeReady is the main startup step: it fixes the surface size, starts
 * playback if a start is pending and the activity is not paused, and then applies any pending
 * seek.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.os.Message;

class ActivityPlayerCallback  implements PlayerCallback{
	
	final VideoPlaybackActivity activity;
	
	ActivityPlayerCallback(VideoPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onError(int what, int extra) {
		// Sets state 6 and refreshes synchronously on the caller's thread, then returns true in
		// every case.
		activity.playerState = 6;
		activity.updateProgressOnUi();
		return true;
	}

	@Override
	public void onCompletion() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Completion sets state 1 and hides the controller before handing off to
				// retryPlayback.
				activity.playerState = 1;
				activity.hideController();
				activity.retryPlayback();
			}
		});
	}

	@Override
	public void onStart() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.showVideoPlayer();
				activity.finishProgress();
				activity.updatePlayPauseIcon();
				activity.playerState = 3;
			}
		});
	}

	@Override
	public void onPause() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.playerState = 4;
				activity.finishProgress();
				activity.updatePlayPauseIcon();
			}
		});

	}

	@Override
	public void onVideoSizeChanged(final int width, final int height) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.videoView.setVideoWidth(width);
				activity.videoView.setVideoHeight(height);
				// The surface size is fixed only when both stored dimensions are non-zero, so a 0
				// width or height leaves the holder's size untouched.
				if (activity.videoView.getVideoWidth() != 0 && activity.videoView.getVideoHeight() != 0) {
					activity.videoView.getHolder().setFixedSize(activity.videoView.getVideoWidth(), activity.videoView.getVideoHeight());
				}
			}
		});
	}

	@Override
	public void onReset() {
	}
	
	@Override
	public void onDetach() {
	}

	@Override
	public void onVideoSizeReady(final int width, final int height) {
		// resumePosition is cleared on the calling thread, before the UI work is posted.
		activity.resumePosition = 0;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.playerState = 2;
				activity.hideLoading();
				// 宽或高为0时不设置画面尺寸
				if (0 == width || 0 == height) {
					// Playback starts only when a start was requested earlier and the activity is
					// not paused; otherwise the prepared player stays idle.
					if (activity.player.isPendingStart() && !activity.activityPaused) {
						activity.player.start();
					}
					// MIUI.2.4.13 下通过 uiHandler 执行 seek
					if (activity.player.getPendingSeekPosition() != 0) {
						int pendingSeek = activity.player.getPendingSeekPosition();
						// On this one Build.DISPLAY value the seek is posted to uiHandler as
						// message 6 with the target in arg1, instead of calling seekTo inline.
						if ("MIUI.2.4.13".equals(android.os.Build.DISPLAY)) {
							Message msg = Message.obtain();
							msg.what = 6;
							msg.arg1 = pendingSeek;
							activity.uiHandler.sendMessage(msg);
						} else {
							activity.player.seekTo(pendingSeek);
						}
					}
				} else {
					activity.videoView.getHolder().setFixedSize(width, height);
					if (activity.player.isPendingStart()  && !activity.activityPaused) {
						activity.player.start();
						activity.showControllerTimeout();
					} else {
						// 未在播放但有历史播放点时显示控制栏
						if (!activity.player.isPlaying() && (activity.player.getPendingSeekPosition() != 0 || activity.player.getCurrentPosition() > 0)) {
							activity.showControllerFor(0);
						}
					}
					// MIUI.2.4.13 下通过 uiHandler 执行 seek
					if (activity.player.getPendingSeekPosition() != 0) {
						int pendingSeek = activity.player.getPendingSeekPosition();
						if ("MIUI.2.4.13".equals(android.os.Build.DISPLAY)) {
							Message msg = Message.obtain();
							msg.what = 6;
							msg.arg1 = pendingSeek;
							activity.uiHandler.sendMessage(msg);
						} else {
							activity.player.seekTo(pendingSeek);
						}
					}
				}
			}
		});
	}

	@Override
	public void onProgress(int progress) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	@Override
	public void onOpenSuccess(final int autoPlay) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.playerState = 5;
				activity.showLoading();
				// Simulated progress restarts at 0 and is shown at once; the recurring update is
				// scheduled only when autoPlay is non-zero.
				activity.fakeProgress = 0;
				activity.onFakeProgress(activity.fakeProgress);
				if (autoPlay != 0) {
					activity.scheduleFakeProgress();
				}
			}
		});
	}
	
	@Override
	public void onSeekComplete() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// seekCompleteReady is set back to true here after SeekBarListener clears it when
				// a drag starts.
				activity.seekCompleteReady = true;
				activity.finishProgress();
			}
		});
	}

}
