package com.duowan.mobile.media;

/**
 * Tells the listener on the main thread that recording started (event 1).
 */
class RecordStartedTask implements Runnable {
    final FileRecorder recorder;
    final FileRecorder.IRecordLocalFileListener cb;
    final int uid;

    RecordStartedTask(FileRecorder recorder, FileRecorder.IRecordLocalFileListener cb, int uid) {
        this.recorder = recorder;
        this.cb = cb;
        this.uid = uid;
    }

    @Override
    public void run() {
        this.cb.onRecordEvent(1, this.uid, -1, "");
    }
}
