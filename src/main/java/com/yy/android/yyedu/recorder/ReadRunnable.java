/*
 * Posted to the record thread, each run enters the recorder's blocking read loop.
 */
package com.yy.android.yyedu.recorder;

class ReadRunnable implements Runnable {
    final OralRecorder recorder;

    ReadRunnable(OralRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.readLoop();
    }
}
