/*
 * Lets a handler run the recorder's level poll; each run calls pollLevel once.
 */
package com.yy.android.yyedu.recorder;

class LevelRunnable implements Runnable {
    final OralRecorder recorder;

    LevelRunnable(OralRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.pollLevel();
    }
}
