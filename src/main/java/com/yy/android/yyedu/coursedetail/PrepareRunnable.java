/*
 * Posted by VideoPlayerListener.onStart. It shows the player, ends the progress display and
 * refreshes the play button, then sets playerState to 3 after the button update has run.
 */
package com.yy.android.yyedu.coursedetail;

class PrepareRunnable implements Runnable {
    @Override
    public void run() {
        listener.activity.showPlayer();
        listener.activity.finishProgress();
        listener.activity.updatePlayButton();
        listener.activity.playerState = 3;
    }

    final VideoPlayerListener listener;

    PrepareRunnable(VideoPlayerListener listener) {
        this.listener = listener;
    }
}
