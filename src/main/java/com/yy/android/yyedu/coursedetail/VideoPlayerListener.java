/*
 * Receives player callbacks, including those PlayerBroadcastReceiver forwards, and moves the work
 * onto the UI thread. Each callback posts its own runnable through runOnUiThread, except onError,
 * which sets playerState and calls postUiUpdate. onReset and onDetach do nothing.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.coursedetail.vedio.PlayerCallback;

class VideoPlayerListener implements PlayerCallback {
    final RecorderCourseDetailActivity activity;

    VideoPlayerListener(RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeReady(int width, int height) {
        // Set before posting, so startPosition is already 0 when SetVideoSizeRunnable runs.
        activity.startPosition = 0;
        activity.runOnUiThread(new SetVideoSizeRunnable(this, width, height));
    }

    @Override
    public void onCompletion() {
        activity.runOnUiThread(new PlayStartRunnable(this));
    }

    @Override
    public void onProgress(int percent) {
        activity.runOnUiThread(new EmptyRunnable(this));
    }

    @Override
    public boolean onError(int what, int extra) {
        // playerState 6 is set before postUiUpdate is called. Returning true tells the caller the
        // error was handled.
        activity.playerState = 6;
        activity.postUiUpdate();
        return true;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        activity.runOnUiThread(new VideoSizeChangedRunnable(this, width, height));
    }


    @Override
    public void onStart() {
        activity.runOnUiThread(new PrepareRunnable(this));
    }

    @Override
    public void onPause() {
        activity.runOnUiThread(new BufferingRunnable(this));
    }

    /**
     * When called from PlayerBroadcastReceiver, autoPlay is the bufferPercent from the
     * pause_when_buffering broadcast.
     */
    @Override
    public void onOpenSuccess(int autoPlay) {
        activity.runOnUiThread(new OpenFileRunnable(this, autoPlay));
    }

    @Override
    public void onSeekComplete() {
        activity.runOnUiThread(new ResumeRunnable(this));
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onDetach() {
    }
}
