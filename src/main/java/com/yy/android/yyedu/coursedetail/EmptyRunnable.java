/*
 * Posted for each buffering progress update. run does nothing, so the percentage is dropped.
 */
package com.yy.android.yyedu.coursedetail;

class EmptyRunnable implements Runnable {
    @Override
    public void run() {
    }

    final VideoPlayerListener listener;

    EmptyRunnable(VideoPlayerListener listener) {
        this.listener = listener;
    }
}
