/*
 * Runnable that WhiteboardPlayListener puts on the UI thread on pause. It shows the activity's
 * video-pause tip.
 */
package com.yy.android.yyedu.course.activity;

class WhiteboardPauseTask implements Runnable {
    final WhiteboardPlayListener listener;

    WhiteboardPauseTask(WhiteboardPlayListener whiteboardPlayListener) {
        listener = whiteboardPlayListener;
    }

    @Override
    public void run() {
        listener.activity.showVideoPauseTip();
    }
}
