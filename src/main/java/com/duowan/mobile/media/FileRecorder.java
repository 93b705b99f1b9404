/*
 * Records audio into a file through a native recorder and turns the result into a cache path named
 * after the file's MD5. startRecordToFile stores the listener, uid and file name, then creates and
 * starts the native recorder on a thread pool; the native side then reports volume levels, which
 * are posted to the main looper, and a stop event carrying an error code and duration.
 * stopRecordToFile also runs on the pool: it stops and releases the native recorder, writes the
 * stored duration into the file and builds the final path only for recordings longer than 1200.
 * Static compare-and-set flags shared by all instances block a second start while sStart is set
 * and a second stop while sStop is set.
 */
package com.duowan.mobile.media;

import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.media.utils.Md5;
import com.duowan.mobile.media.utils.ThreadPool;
import com.duowan.mobile.utils.YLog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 录音处理逻辑：<br/>
 * 录音时触发回调过程：
 * 录音中 -> 不断触发{@link #updateVolume}，触发音量反馈效果
 * 结束录音 -> 触发{@link #setStop}，记录停止原因和录音时长<br/>
 */
public class FileRecorder {
    // 录音停止原因
    public static final int RECORDER_STOPPED = 0;
    public static final int RECORDER_STARTED = 1;
    public static final int RECORDER_FULL = 2;
    public static final String VOICE_EXT = ".aud";

    // 录音设备初始化失败
    public static final int ERROR_INIT_RECORD_DEVICE = 401;
    /**
     * Maximum length handed to the native recorder at creation.
     */
    private static final int MAX_DURATION = 60000;
    private String mFilename;

    // 录音时长
    private int mRecDuration = 0;

    // 录音中断原因
    private int mStopReason = RECORDER_STOPPED;

    /**
     * Native handle set in doStartRecord and stopped and released in doStopRecord, so a stop only
     * acts on the recorder started by this instance.
     */
    private long mCtx = 0;

    FileRecorder.IRecordLocalFileListener mCb = null;
    int mUid = 0;

    private long MediaJobAudioRecorderCreate(Object recorderObj, byte[] filename,
            int maxDuration, int uid) {
        return MediaJobNative.MediaJobAudioRecorderCreate(recorderObj, filename, maxDuration, uid);
    }

    private int MediaJobAudioRecorderStart(long nativeCtx) {
        return MediaJobNative.MediaJobAudioRecorderStart(nativeCtx);
    }

    private int MediaJobAudioRecorderStop(long nativeCtx) {
        return MediaJobNative.MediaJobAudioRecorderStop(nativeCtx);
    }

    private int MediaJobAudioRecorderRelease(long nativeCtx) {
        return MediaJobNative.MediaJobAudioRecorderRelease(nativeCtx);
    }

    private int MediaJobAudioRecorderGetRecordDuration(long nativeCtx) {
        return MediaJobNative.MediaJobAudioRecorderGetRecordDuration(nativeCtx);
    }

    // Called from native code
    private static void postAudioRecorderProcessEvent(Object recorderWeakRef,
            int msg, float volume) {
        FileRecorder recorder = (FileRecorder) recorderWeakRef;
        if (recorder != null) {
            recorder.updateVolume(volume);
        }
    }

    // Called from native code
    private static void postAudioRecorderStopEvent(Object recorderWeakRef, int errCode,
            int duration) {
        FileRecorder recorder = (FileRecorder) recorderWeakRef;
        if (recorder != null) {
            recorder.setStop(errCode, duration);
        }
    }

    private void setStop(int errCode, int duration) {
        YLog.debug(this, "SetStop errCode %d duration %d", errCode, duration);
        // mRecDuration is what doStopRecord later writes into the file and compares against 1200.
        // The listener is called here on the native caller's thread, not posted to the main
        // looper, with event 2, duration -1 and empty text.
        mStopReason = errCode;
        mRecDuration = duration;
        if (mCb != null)
            mCb.onRecordEvent(2, mUid, -1, "");
    }

    private void updateVolume(float db) {
        YLog.debug(this, "Update volume " + db);
        // Volume updates are posted to the main looper only when a listener exists; without one,
        // each native callback only logs.
        if (mCb != null)
            sMainHandler.post(new VolumeUpdateTask(this, db));
    }

    static final Handler sMainHandler = new Handler(
            Looper.getMainLooper());
    static final AtomicBoolean sStart = new AtomicBoolean();
    static final AtomicBoolean sStop = new AtomicBoolean();

    public static boolean isRecordStarted() {
        return sStart.get();
    }

    /**
     * initiate record.
     * 
     * @param filename file path for record.
     * @param cb callback.
     */
    public void startRecordToFile(final int uid, final String filename,
            FileRecorder.IRecordLocalFileListener cb) {
        // 同一时间只能录音一次
        if (sStart.compareAndSet(false, true)) {
            // The fields are set before the task is queued, so the pool thread and the native
            // callbacks see this listener, uid and file name.
            YLog.debug(this, "Start Record To File " + filename);
            mCb = cb;
            mUid = uid;
            mFilename = filename;
            ThreadPool.asyncRun(
                    new StartRecordTask(this, uid, filename, cb));
        }
    }

    final void doStartRecord(final int uid, final String filename,
            final FileRecorder.IRecordLocalFileListener cb) {
        
        // Runs on a pool thread. A start result of -960 is reported through onError directly on
        // this thread; any other result posts the started notification to the main looper.
        mCtx = MediaJobAudioRecorderCreate(this, filename.getBytes(), MAX_DURATION, uid);
        if (MediaJobAudioRecorderStart(mCtx) == -960) {
            if (mCb != null)
                mCb.onError(ERROR_INIT_RECORD_DEVICE);
        } else {
            if (cb != null)
                sMainHandler.post(new RecordStartedTask(this,
                        cb, uid));
        }
    }

    /**
     * stop record.
     * 
     * @param serviceFile
     */
    public void stopRecordToFile(final String serviceFile) {
        // A stop is queued only after a start was claimed, and the second compare-and-set lets
        // just one stop task through.
        if (sStart.get() && sStop.compareAndSet(false, true)) {
            ThreadPool.asyncRun(
                    new StopRecordTask(this, serviceFile));
        }
    }

    final String doStopRecord(final String serviceFile) {
        YLog.debug(this, "Stop Recorder To File %s", serviceFile);
        MediaJobAudioRecorderStop(mCtx);
        MediaJobAudioRecorderRelease(mCtx);
        // The native recorder is stopped and released before the file is used here; the duration
        // written is whatever setStop last stored, 0 if no stop event has arrived.
        MediaFileUtil.writeLength(mFilename, mRecDuration);
        String fileName = "";
        // A duration of 1200 or less, or an MD5 that is null or empty, yields an empty string.
        // Otherwise, with serviceFile "/cache/" and MD5 "ab12", the result is "/cache/ab12.aud".
        if (mRecDuration > 1200) {
            YLog.debug(this, "current temp voice filename = %s", mFilename);
            String md5 = Md5.fileMd5(mFilename);
            if (md5 != null && md5.length() != 0) {
                fileName = md5 + FileRecorder.VOICE_EXT;
                fileName = getVoicePath(serviceFile, fileName);
            }
        }

        return fileName;
    }
    
    /**
     * Keeps only the part of src after the last platform separator and appends it to the directory
     * as is, with no separator added: ("/cache/", "/tmp/x.aud") gives "/cache/x.aud". A null src
     * yields just the directory text.
     */
    public static String getVoicePath(String mVoiceCacheDir, String src) {
        String path = "";
        if (src != null) {
            int ix = src.lastIndexOf(File.separatorChar);
            if (ix != -1) {
                src = src.substring(ix + 1);
            }
            path = src;
        }
        return mVoiceCacheDir + path;
    }

    /**
     * Within this class, onRecordEvent is called with event 2 when native recording stops, and
     * onError with ERROR_INIT_RECORD_DEVICE when the native start returns -960.
     */
    public interface IRecordLocalFileListener {
        void onRecordEvent(int event, int uid, int duration, String text);
        void onError(int reason);
    }
}
