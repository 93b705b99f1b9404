/*
 * Runnable that WhiteboardPlayListener puts on the UI thread when whiteboard playback resumes. It
 * hides the activity's status view.
 */
package com.yy.android.yyedu.course.activity;

class WhiteboardResumeTask implements Runnable {
    final WhiteboardPlayListener listener;

    WhiteboardResumeTask(WhiteboardPlayListener whiteboardPlayListener) {
        listener = whiteboardPlayListener;
    }

    @Override
    public void run() {
        listener.activity.hideStatusView();
    }
}
