/*
 * Posted by VideoPlayerListener.onCompletion. On the UI thread it sets playerState to 8, hides the
 * controls and shows the player.
 */
package com.yy.android.yyedu.coursedetail;

class PlayStartRunnable implements Runnable {
    @Override
    public void run() {
        listener.activity.playerState = 8;
        listener.activity.hideControls();
        listener.activity.showPlayer();
    }

    final VideoPlayerListener listener;

    PlayStartRunnable(VideoPlayerListener listener) {
        this.listener = listener;
    }
}
