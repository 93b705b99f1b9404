package com.duowan.mobile.media;

/**
 * Stops the recorder off the caller's thread, then lets a new recording start and tells the listener (event 4) the voice file name, empty when the take was 1200 ms or shorter.
 */
class StopRecordTask implements Runnable {
    final FileRecorder recorder;
    final String serviceFile;

    StopRecordTask(FileRecorder recorder, String serviceFile) {
        this.recorder = recorder;
        this.serviceFile = serviceFile;
    }

    @Override
    public void run() {
        final String fileName = this.recorder.doStopRecord(this.serviceFile);
        FileRecorder.sStart.set(false);
        FileRecorder.sStop.set(false);
        final FileRecorder.IRecordLocalFileListener cb = this.recorder.mCb;
        if (cb != null) {
            FileRecorder.sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    cb.onRecordEvent(4, recorder.mUid, -1, fileName);
                }
            });
        }
    }
}
