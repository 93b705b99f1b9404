/*
 * Wraps one Mp3Recorder bound to a single file path and keeps the volume and time listeners, so
 * they reach the recorder whether they are set before or after it exists. Control calls pass
 * straight through, and isRecording treats a paused recorder as not recording.
 */
package com.yy.android.yyedu.widget;

import android.os.Handler;
import android.os.Message;

import com.yy.android.yyedu.audio.Mp3Recorder;
import com.yy.android.yyedu.audio.TimeListener;
import com.yy.android.yyedu.audio.VolumeListener;

import java.io.File;

public class VoiceRecord {

    private Mp3Recorder recorder;

    private VolumeListener onVolumeListener;

    private TimeListener onRecordTimeListener;

    // 录音器的消息目前不做处理
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
            default:
                break;
            }
        }

    };

    private String path;

    public VoiceRecord(String path) {
        this.path = path;
        init();
    }

    private void init() {
        // init runs only from the constructor, so one recorder is made per instance; listeners
        // already held are applied to it.
        if (recorder == null) {
            recorder = new Mp3Recorder(path);
        }
        recorder.setHandler(mHandler);
        if (onVolumeListener != null) {
            recorder.setVolumeListener(onVolumeListener);
        }
        if (onRecordTimeListener != null) {
            recorder.setTimeListener(onRecordTimeListener);
        }
    }

    public void setOnVolumeListener(VolumeListener onVolumeListener) {
        this.onVolumeListener = onVolumeListener;
        if (recorder != null) {
            recorder.setVolumeListener(this.onVolumeListener);
        }
    }

    public void setOnRecordTimeListener(TimeListener onRecordTimeListener) {
        this.onRecordTimeListener = onRecordTimeListener;
        if (recorder != null) {
            recorder.setTimeListener(this.onRecordTimeListener);
        }
    }

    /**
     * No null check is needed here: the constructor always creates recorder.
     */
    public void startRecord() {
        recorder.startRecording();
    }

    public void stopRecord() {
        if (recorder != null && recorder.isRecording()) {
            recorder.stopRecording();
        }
    }

    public void pauseRecord() {
        if (recorder != null) {
            recorder.pauseRecording();
        }
    }

    public void resumeRecord() {
        if (recorder != null) {
            recorder.resumeRecording();
        }
    }

    public boolean isRecording() {
        // True only while recording and not paused; callers use this to ignore meter and timer
        // updates.
        return recorder != null && recorder.isRecording() && !recorder.isPaused();
    }

    /**
     * Builds a new File from the path on each call without checking that it exists.
     */
    public File getRecordFile() {
        return new File(path);
    }

}
