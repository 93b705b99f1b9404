/*
 * Posted by VideoPlayerListener.onPause. It sets playerState to 4, ends the progress display and
 * refreshes the play button.
 */
package com.yy.android.yyedu.coursedetail;

class BufferingRunnable implements Runnable {
    @Override
    public void run() {
        listener.activity.playerState = 4;
        listener.activity.finishProgress();
        listener.activity.updatePlayButton();
    }

    final VideoPlayerListener listener;

    BufferingRunnable(VideoPlayerListener listener) {
        this.listener = listener;
    }
}
