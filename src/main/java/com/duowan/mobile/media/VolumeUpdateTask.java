package com.duowan.mobile.media;

/**
 * Tells the listener on the main thread the recording volume (event 3, in the duration slot).
 */
class VolumeUpdateTask implements Runnable {
    final FileRecorder recorder;
    final float db;

    VolumeUpdateTask(FileRecorder recorder, float db) {
        this.recorder = recorder;
        this.db = db;
    }

    @Override
    public void run() {
        FileRecorder.IRecordLocalFileListener cb = this.recorder.mCb;
        if (cb != null) {
            cb.onRecordEvent(3, this.recorder.mUid, (int) this.db, "");
        }
    }
}
