/*
 * Plays an audio file through a native player context and reports status and progress to listeners
 * held by the base class. startPlayback stops any current playback, creates a native context for
 * the file, reads its total duration and plays it from position 0; stopPlayback stops and releases
 * that context. The native side calls back into postAudioPlayerEvent, which forwards progress
 * events to the progress handler and, at end of playback, reports status 3 and notifies the
 * channel session callback. The mRunning flag links start and stop: it is set on start and cleared
 * on stop, so the native stop and release run once per start.
 */
package com.duowan.mobile.media;

import com.media.channel.ChannelSessionCallback;
import com.duowan.mobile.utils.YLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class FilePlayer extends IPlayer {
    private long MediaJobAudioPlayerCreate(Object object, byte[] filename, int mode) {
        return MediaJobNative.MediaJobAudioPlayerCreate(object, filename, mode);
    }
    private int MediaJobAudioPlayerReadUserData(long ctx) {
        return MediaJobNative.MediaJobAudioPlayerReadUserData(ctx);
    }
    private int MediaJobAudioPlayerSetAvailableFileLength(int length, long ctx) {
        return MediaJobNative.MediaJobAudioPlayerSetAvailableFileLength(length, ctx);
    }
    private int MediaJobAudioPlayerPlay(int startPositoin, int duration, long ctx) {
        return MediaJobNative.MediaJobAudioPlayerPlay(startPositoin, duration, ctx);
    }
    private int MediaJobAudioPlayerGetTotalDuration(long ctx) {
        return MediaJobNative.MediaJobAudioPlayerGetTotalDuration(ctx);
    }

    private int MediaJobAudioPlayerPause(long ctx) {
        return MediaJobNative.MediaJobAudioPlayerPause(ctx);
    }
    private int MediaJobAudioPlayerResume(long ctx) {
        return MediaJobNative.MediaJobAudioPlayerResume(ctx);
    }
    private int MediaJobAudioPlayerSeek(int offset, long ctx) {
        return MediaJobNative.MediaJobAudioPlayerSeek(offset, ctx);
    }
    private int MediaJobAudioPlayerStop(long ctx) {
        return MediaJobNative.MediaJobAudioPlayerStop(ctx);
    }


    private int MediaJobAudioPlayerRelease(long ctx) {
        return MediaJobNative.MediaJobAudioPlayerRelease(ctx);
    }

    /**
     * Handle returned by the create call and passed to every later native call; each startPlayback
     * overwrites it, which is why the previous one is stopped and released first.
     */
    private long nativeCtxPointer;
    private ChannelSessionCallback mChannelSessionCallback = null;

    public FilePlayer(long idx) {
        YLog.debug(this, "FilePlayer " + idx);
        this.idx = idx;
        mRunning = new AtomicBoolean(false);
        // Status 0 is sent once here; the other statuses sent by this class are 1 on start, 2 on
        // stop and 3 when the end is reached.
        setAndSendStatus(0, -100);
    }

    public void setChannelSessionCallback(ChannelSessionCallback cb) {
        mChannelSessionCallback = cb;
    }

    // Called from native code
    private static void postAudioPlayerEvent(Object playerWeakRef, int msg, int arg1,
            int arg2, int arg3, int arg4, int arg5, int arg6) {
        // The native layer hands back the object given to the create call, so it is cast straight
        // to FilePlayer; a null reference drops the event.
        FilePlayer player = (FilePlayer) playerWeakRef;
        if (player != null) {
            player.onAudioPlayerEvent(msg, arg1, arg2, arg3, arg4, arg5, arg6);
        }
    }

    private void onAudioPlayerEvent(int msg, int arg1, int arg2, int arg3, int arg4,
            int arg5, int arg6) {
        YLog.debug(this, "OnAudioPlayerEvent %d %d %d %d %d %d %d", msg, arg1,
                arg2, arg3, arg4, arg5, arg6);

        // 1: playing progress, 3: reached end
        if (msg == 1) {
            // The percentage is computed in float before truncation: arg1 = 1500 and arg3 = 6000
            // give 0.25 * 100 = 25, and arg1 is also passed on unchanged. With arg3 = 0 the
            // division gives Infinity (NaN for 0/0), which the int cast turns into
            // Integer.MAX_VALUE (or 0).
            if (mProgressUpdateHandler != null)
                mProgressUpdateHandler.onProgressUpdate(idx,
                        (int) ((float) arg1 / arg3 * 100), arg1);
        } else if (msg == 3) {
            YLog.debug(this, "Status::Playback finished");
            setAndSendStatus(3, -100);
            if (mChannelSessionCallback != null)
                mChannelSessionCallback.onReady();
        }
    }
    
    public boolean startPlayback(String filename) {
        // Releases any earlier native context before nativeCtxPointer is replaced; it does nothing
        // when nothing is running.
        stopPlayback();
        mRunning.set(true);
        // Create native resource
        nativeCtxPointer = MediaJobAudioPlayerCreate(this, filename.getBytes(), 0);
        
        // Get duration
        final int duration = MediaJobAudioPlayerGetTotalDuration(nativeCtxPointer);
        YLog.debug(this, "Duration %d", duration);
        
        // Start to play
        MediaJobAudioPlayerPlay(0, duration, nativeCtxPointer);
        
        // Report playback status
        setAndSendStatus(1, -100);

        // True is returned whatever the native calls return.
        return true;
    }

    @Override
    public void stopPlayback() {
        // The guard makes a second stop, or a stop before any start, a no-op, so the handle is
        // never stopped or released twice and status 2 is sent only once.
        if (mRunning.get()) {
            YLog.debug(this, "StopPlayback");
            MediaJobAudioPlayerStop(nativeCtxPointer);
            MediaJobAudioPlayerRelease(nativeCtxPointer);
            mRunning.set(false);
            setAndSendStatus(2, -100);
        }
    }
}
