/*
 * Runnable that hides the controller and shows the failure view with a network-problem message; it
 * changes views, so it must run on the UI thread.
 */
package com.yy.android.yyedu.coursedetail.vedio;

class PlayErrorRunnable implements Runnable{
	final VideoPlaybackActivity activity;
	
	PlayErrorRunnable(VideoPlaybackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hideController();
		activity.showPlayFailed();
		activity.failedTextView.setText("播放遇到问题, 请查检网络是否正常");
	}

}
