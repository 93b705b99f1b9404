/*
 * Captures the recorder, uid, file name and listener at construction and, when run, passes them
 * unchanged to doStartRecord on whichever thread executes the task.
 */
package com.duowan.mobile.media;

/**
 * Creates and starts the recorder off the caller's thread.
 */
class StartRecordTask implements Runnable {
    final FileRecorder recorder;
    final int uid;
    final String filename;
    final FileRecorder.IRecordLocalFileListener cb;

    StartRecordTask(FileRecorder recorder, int uid, String filename, FileRecorder.IRecordLocalFileListener cb) {
        this.recorder = recorder;
        this.uid = uid;
        this.filename = filename;
        this.cb = cb;
    }

    @Override
    public void run() {
        this.recorder.doStartRecord(this.uid, this.filename, this.cb);
    }
}
