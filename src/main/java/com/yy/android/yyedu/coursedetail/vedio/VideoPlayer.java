/*
 * Wraps a single MediaPlayer, building a fresh one on every open and tracking prepared, seeking,
 * error and buffering flags. Calls made before the player is ready are recorded rather than passed
 * on. open resets state, reads the buffering info codes by reflection, attaches the listener
 * objects, and prepares http(s) sources asynchronously and other sources synchronously. start and
 * seekTo store a pending start or seek position when not ready, which isPendingStart and
 * getPendingSeekPosition expose. open, release, start, pause and seekTo synchronize on a private
 * lock; the getters and setDisplay do not.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;

public class VideoPlayer {

    private MediaPlayer mediaPlayer = null;
    int bufferPercent;
    private int duration;
    boolean prepared;
    private boolean pendingStart = false;
    private int pendingSeekPosition = 0;
    private Class<?> mediaPlayerClass = null;
    /**
     * Fallback codes that open overwrites with the MediaPlayer constants read by reflection; they
     * keep these values if that lookup throws.
     */
    int bufferingEndCode = 702;
    int bufferingStartCode = 701;
    /**
     * Zero-length array used only as the monitor for the synchronized blocks.
     */
    private byte[] lock = new byte[0];
    boolean seeking = false;
    boolean playbackError = false;

    private Context context = null;

    private boolean pausedByUser = false;
    private boolean bufferingPaused = false;

    /**
     * The listener objects are created once per VideoPlayer and attached again to every new
     * MediaPlayer by attachListeners.
     */
    MediaPlayer.OnInfoListener infoListener = new MediaInfoListener(this);

    MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);

    MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);

    private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);

    private MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);

    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new BufferingListener(this);

    private MediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener(this);

    protected PlayerCallback playerCallback;

    public boolean open(String videoUrl, SurfaceHolder surfaceHolder, Context context) {
        Uri uri = Uri.parse(videoUrl);
        return this.open(uri, surfaceHolder, context);
    }

    public boolean open(Uri uri, SurfaceHolder surfaceHolder, Context context) {
        boolean ret = true;
        synchronized (lock) {
            try {
                this.context = context;
                // Releases any previous MediaPlayer, creates a new one and clears every flag, so
                // open always starts from an unprepared player.
                reset();
                try {
                    mediaPlayerClass = Class.forName("android.media.MediaPlayer");
                    if (mediaPlayerClass != null) {
                        Field field = mediaPlayerClass.getDeclaredField("MEDIA_INFO_BUFFERING_START");
                        if (!field.isAccessible()) {
                            field.setAccessible(true);
                        }
                        // getInt on a static field ignores the instance argument, so the value
                        // comes from the class constant.
                        bufferingStartCode = field.getInt(mediaPlayer);

                        Field field1 = mediaPlayerClass.getDeclaredField("MEDIA_INFO_BUFFERING_END");
                        if (!field1.isAccessible()) {
                            field1.setAccessible(true);
                        }
                        bufferingEndCode = field1.getInt(mediaPlayer);
                    }
                } catch (Exception e) {
                    Log.d("player", "" + e.toString());
                }

                attachListeners();
                final String scheme = uri.toString();

                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setScreenOnWhilePlaying(true);
                // Network URLs prepare asynchronously and return before the player is ready. Any
                // other string is passed as a path and prepared synchronously, which blocks the
                // caller while holding the lock.
                if (scheme.startsWith("http://") || scheme.startsWith("https://")) {
                    mediaPlayer.setDataSource(context, uri);
                    mediaPlayer.prepareAsync();
                } else {
                    mediaPlayer.setDataSource(scheme);
                    mediaPlayer.prepare();
                }

                // The callback hears onReset only when open gets this far; an exception above
                // skips it and makes open return false.
                if (playerCallback != null) {
                    playerCallback.onReset();
                }
                Log.d("player", "open end");
            } catch (Exception e) {
                Log.d("player", "" + e.toString());
                ret = false;
            }
        }
        return ret;
    }

    private void reset() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        this.mediaPlayer = new MediaPlayer();
        this.prepared = false;
        // A value of -1 marks the duration as not yet read; getDuration caches the first positive
        // value.
        this.duration = -1;
        this.bufferPercent = 0;
        this.pausedByUser = false;
        this.playbackError = false;
        this.bufferingPaused = false;
        this.pendingStart = false;
        this.seeking = false;
        this.pendingSeekPosition = 0;
    }

    private void attachListeners() {
        this.mediaPlayer.setOnPreparedListener(this.preparedListener);
        this.mediaPlayer.setOnInfoListener(this.infoListener);
        this.mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeListener);
        this.mediaPlayer.setOnCompletionListener(this.completionListener);
        this.mediaPlayer.setOnErrorListener(this.errorListener);
        this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingUpdateListener);
        this.mediaPlayer.setOnSeekCompleteListener(this.seekCompleteListener);
    }

    public void setDisplay(SurfaceHolder surfaceHolder) {
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.setDisplay(surfaceHolder);
            }
        } catch (Exception e) {
        }
    }

    private int percent(int length, int total) {
        // Double division truncated to a whole percent: 30000 of 120000 gives 25.
        return (int) (((double) length / (double) total) * 100);
    }

    /**
     * 释放播放器
     */
    public void release() {
        synchronized (lock) {
            if (this.mediaPlayer != null) {
                this.prepared = false;
                // The display is detached before release and the field cleared, so later calls see
                // null and take their not-ready branches.
                this.mediaPlayer.setDisplay(null);
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        }
    }

    /**
     * 开始播放
     */
    public void start() {
        synchronized (lock) {
            // When the player is missing, unprepared, seeking or in error, the request is only
            // recorded in pendingStart for isPendingStart to report.
            if ((this.mediaPlayer != null) && this.prepared && !this.seeking
                    && !this.playbackError) {
                mediaPlayer.start();
                if (this.playerCallback != null) {
                    this.playerCallback.onStart();
                }
                this.pausedByUser = false;
                this.bufferingPaused = false;
                this.pendingStart = false;
            } else {
                this.pendingStart = true;
            }
        }
        Log.d("player", "startVideo end");
    }

    /**
     * 暂停播放
     */
    public void pause() {
        synchronized (lock) {
            if ((this.mediaPlayer != null) && this.prepared && !this.seeking
                    && !this.playbackError) {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                }
                if (this.playerCallback != null) {
                    this.playerCallback.onPause();
                }
                this.pausedByUser = true;
            }
            // A pause always clears a pending start, even when the player was not ready to pause.
            this.pendingStart = false;
            Log.d("player", "pauseVideo end");
        }
    }

    /**
     * 跳至指定位置
     */
    public void seekTo(int progress) {
        synchronized (lock) {
            if ((this.mediaPlayer != null) && this.prepared) {
                // Targets past the duration are clamped to it; before preparation the position is
                // only stored as pendingSeekPosition.
                int i = progress > this.getDuration() ? this.getDuration() : progress;
                this.mediaPlayer.seekTo(i);
                this.checkBufferingProgress();
                this.seeking = false;
            } else {
                this.pendingSeekPosition = progress;
            }
        }
    }

    private void checkBufferingProgress() {
        // Skipped until a buffer percentage has been recorded; with 40 buffered and 55 played,
        // pauseWhenBuffering(0) is called.
        if (this.bufferPercent > 0) {
            int cachePercent = this.getPlayedPercent();
            if (this.bufferPercent < cachePercent) {
                this.pauseWhenBuffering(0);
            }
        }
    }

    private int getPlayedPercent() {
        return percent(this.getCurrentPosition(), this.getDuration());
    }

    public int getDuration() {
        // An unavailable player yields 0 and overwrites the cache. Otherwise the first positive
        // value from MediaPlayer is kept, and an exception leaves the previous value, such as the
        // -1 set by reset.
        if ((this.mediaPlayer == null) || !this.prepared || this.playbackError) {
            this.duration = 0;
        } else if (this.duration > 0) {
            return this.duration;
        } else {
            try {
                this.duration = this.mediaPlayer.getDuration();
            } catch (Exception e) {
            }
        }
        return this.duration;
    }

    public int getCurrentPosition() {
        int position = 0;
        try {
            if ((this.mediaPlayer != null) && this.prepared && !this.playbackError) {
                position = this.mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
        }
        return position;
    }

    public boolean isPlaying() {
        boolean isPlaying = false;
        // The field is copied to a local, so a concurrent release setting it to null cannot cause
        // a null dereference here; an exception from the player reads as not playing.
        MediaPlayer player = this.mediaPlayer;
        try {
            if (player != null && this.prepared) {
                isPlaying = player.isPlaying();
            }
        } catch (Exception e) {
        }
        return isPlaying;
    }

    /**
     * 获取正在缓冲进度
     *
     * @return 百分比0~100
     */
    public int getBufferPercent() {
        return this.mediaPlayer != null ? this.bufferPercent : 0;
    }

    public boolean isPrepared() {
        return this.prepared;
    }

    public boolean isPendingStart() {
        return this.pendingStart;
    }

    public int getPendingSeekPosition() {
        return this.pendingSeekPosition;
    }

    final void resumePlayWhenBufferEnd() {
        if ((this.mediaPlayer != null) && this.prepared) {
            Log.i("player", "resumePlayWhenBufferEnd isPauseByUser :" + this.pausedByUser);
            // onStart reaches the callback only when the user had not paused, and bufferingPaused
            // is cleared either way; MediaPlayer.start is not called here.
            if (!this.pausedByUser) {
                if (this.playerCallback != null) {
                    this.playerCallback.onStart();
                }
            }
            this.bufferingPaused = false;
            Log.i("player", "resumePlayWhenBufferEnd");
        }
    }

    final void pauseWhenBuffering(int percentage) {
        if ((this.mediaPlayer != null) && this.prepared) {
            if (this.playerCallback != null) {
                // Buffering is reported to the callback through onOpenSuccess with the given
                // percentage.
                this.playerCallback.onOpenSuccess(percentage);
            }
            Log.d("player", "pauseWhenBuffering ");
            this.bufferingPaused = true;
        }
    }

    public void setPlayerCallback(PlayerCallback callback) {

        this.playerCallback = callback;
    }

}
