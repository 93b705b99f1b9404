/*
 * Records a voice clip while the record button is held, then switches to a playback panel for the
 * recorded file. Touches on the record button start and stop a VoiceRecord. Its volume and time
 * callbacks are posted to mHandler, so the level meter and seconds counter update on the thread
 * that built the view. On release, doneRecord either rejects a take of MIN_TIME_LENGHT seconds or
 * less and returns to the record panel through rerecord, or prepares a MediaPlayer on the file and
 * shows the play panel. Playback state lives in currentPlayState, and mUpdateTask reposts itself
 * every 100 ms to refresh the elapsed seconds and round progress while a player exists.
 */
package com.yy.android.yyedu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.audio.TimeListener;
import com.yy.android.yyedu.audio.VolumeListener;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.StringUtils2;

import java.io.File;
import java.io.IOException;

public class VoiceRecoderView extends LinearLayout implements View.OnTouchListener {

    /**
     * Message codes that the recorder listeners in initWidget send to mHandler; arg1 carries the
     * volume level or the elapsed whole seconds.
     */
    private static final int HANDLER_VOLUME_CHANGE = 1000;
    private static final int HANDLER_RECORD_TIME = 1001;
    // 录音最短时间
    private static final int MIN_TIME_LENGHT = 1;
    // 提醒最大时长
    private static final int RECORD_REMIND_TIME = 160;
    // 录音最大时长
    private static final int RECORD_MAX_TIME = 180;

    /**
     * Values kept in currentPlayState; VOICE_STOP is the starting value and is set again by
     * initPlay, by playback completion and by stopPlaying.
     */
    public static final int VOICE_PLAYING = 2001;// 正在放音频
    public static final int VOICE_PAUSE = 2002;// 暂停放音频
    public static final int VOICE_STOP = 2003;// 停止放音频
    private View recordView;

    /**
     * Whole seconds of the current take, written by the time listener and cleared by rerecord;
     * doneRecord compares it with MIN_TIME_LENGHT and stopRecord passes it to onStop.
     */
    int mTimeLength;

    private Button recordButton;
    ImageView volumeImageView;
    TextView recordTimer;

    RoundProgressBar roundProgressBar;
    TextView playTimeTextView;
    Button playButton;
    private Button rerecordButton;

    MediaPlayer mediaPlayer;
    VoiceRecord voiceRecord;

    private String recordFilePath;
    OnVoiceRecordListener mVoiceRecordListener;

    /**
     * onStart fires on touch down, onStop from stopRecord, onTimeTooShort from doneRecord and
     * onRerecord from the re-record button.
     */
    public interface OnVoiceRecordListener {
        void onStart(VoiceRecoderView view, VoiceRecord voiceRecord);

        void onStop(VoiceRecoderView view, VoiceRecord voiceRecord, int timeLength);

        void onRerecord(VoiceRecoderView view, VoiceRecord voiceRecord);

        void onTimeTooShort(VoiceRecoderView view, VoiceRecord voiceRecord);
    }

    int currentPlayState = VOICE_STOP;

    public VoiceRecoderView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public VoiceRecoderView(Context context, AttributeSet atts) {
        super(context, atts);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Children must be inflated before initView looks them up, and initView must run before
        // initListener attaches listeners to those views.
        layoutInflater.inflate(LayoutIds.layout_voice_recoder, this, true);
        initWidget();
        initView();
        initListener();
    }

    private void initWidget() {

        // On construction the path is still null, so the default file in the app directory is
        // used; setRecordFilePath stores a path first and reruns this method, which then keeps it.
        if (StringUtils2.isEmpty(recordFilePath)) {
            recordFilePath = AppPathHelper.getAppDir() + "/tmprecord.mp3";
        }

        // Every call builds a new VoiceRecord, so a later setRecordFilePath replaces the recorder
        // object along with its listeners.
        voiceRecord = new VoiceRecord(recordFilePath);
        voiceRecord.setOnVolumeListener(new VolumeListener() {

            @Override
            public void onVolume(int volume) {
                // The level is passed through the handler rather than set on the drawable here, so
                // the view change happens on the handler's thread.
                Message message = new Message();
                message.what = HANDLER_VOLUME_CHANGE;
                message.arg1 = volume;
                mHandler.sendMessage(message);
            }
        });
        voiceRecord.setOnRecordTimeListener(new TimeListener() {

            @Override
            public void onTime(long millSeconds) {
                // Truncates to whole seconds, e.g. 2,750 ms gives 2; mTimeLength is updated at
                // once, before the message is handled.
                int timeLength = (int) (millSeconds / 1000);
                mTimeLength = timeLength;
                Message message = new Message();
                message.what = HANDLER_RECORD_TIME;
                message.arg1 = timeLength;
                mHandler.sendMessage(message);
            }
        });
    }

    private View playView;
    private TextView recordNote;

    private void initView() {
        recordView = findViewById(ViewIds.voice_record_view);
        playView = findViewById(ViewIds.voice_play_view);

        recordButton = (Button) findViewById(ViewIds.voice_record_button);
        volumeImageView = (ImageView) findViewById(ViewIds.voice_record_volume);
        recordNote = (TextView) findViewById(ViewIds.voice_record_note);
        recordTimer = (TextView) findViewById(ViewIds.voice_record_timer);

        playButton = (Button) findViewById(ViewIds.voice_play_button1);
        rerecordButton = (Button) findViewById(ViewIds.voice_play_rerecord);
        roundProgressBar = (RoundProgressBar) findViewById(ViewIds.voice_circularSeekBar);
        playTimeTextView = (TextView) findViewById(ViewIds.voice_play_time);
    }

    private void initListener() {
        recordButton.setOnTouchListener(this);
        playButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stopped and paused both count as not playing, so either one starts playback; the
                // background then shows the action the next tap will perform.
                if (currentPlayState != VOICE_PLAYING) {
                    startPlay();
                    playButton.setBackgroundResource(DrawableResources.selector_voice_pause_button);
                } else {
                    pausePlaying();
                    playButton.setBackgroundResource(DrawableResources.selector_voice_play_button);
                }
            }
        });
        rerecordButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is told first, then playback is rewound and the record panel shown
                // again.
                if (mVoiceRecordListener != null) {
                    mVoiceRecordListener.onRerecord(VoiceRecoderView.this, voiceRecord);
                }
                stopPlaying();
                rerecord();
            }
        });
        roundProgressBar.setOnSeekChangeListener(new RoundProgressBar.OnSeekChangeListener() {

            @Override
            public void onSeek(RoundProgressBar seek, int progress) {
                // Dragging the ring pauses playback; onEndSeek seeks to the chosen point and
                // resumes.
                playButton.setBackgroundResource(DrawableResources.selector_voice_pause_button);
                pausePlaying();
            }

            @Override
            public void onEndSeek(RoundProgressBar seek, int progress) {
                if (mediaPlayer == null) {
                    return;
                }
                int duration = mediaPlayer.getDuration();
                // Multiplying before dividing keeps integer division from truncating
                // progress/progressMax to zero; e.g. duration 12,000 ms and progress 25 of 100
                // give 3,000 ms.
                int time = duration * progress / progressMax;
                mediaPlayer.seekTo(time);
                startPlay();
                playButton.setBackgroundResource(DrawableResources.selector_voice_stop_button);
            }
        });
    }

    /**
     * Only stops the recorder, restores the hint and reports the length; both callers follow it
     * with doneRecord, which decides what comes next.
     */
    final void stopRecord() {
        voiceRecord.stopRecord();
        recordNote.setText("长按开始录音");
        recordTimer.setVisibility(View.INVISIBLE);

        if (mVoiceRecordListener != null) {
            mVoiceRecordListener.onStop(VoiceRecoderView.this, voiceRecord, mTimeLength);
        }
    }

    final void doneRecord() {
        if (volumeImageView != null) {
            // Drops the meter back to level 0 so it does not keep the last volume shown during
            // recording.
            volumeImageView.getDrawable().setLevel(0);
        }

        // The take is rejected when mTimeLength is at most 1; e.g. a last callback of 1,900 ms
        // gives 1 and is rejected, while 2,000 ms gives 2 and is kept.
        if (mTimeLength <= MIN_TIME_LENGHT) {
            if (mVoiceRecordListener != null) {
                mVoiceRecordListener.onTimeTooShort(this, voiceRecord);
            }
            Toast.makeText(getContext(), "录音时间过短,请重新录制", Toast.LENGTH_LONG).show();
            rerecord();
        } else {
            Log.d("recoder", "mTimeLength = " + mTimeLength);
            recordView.setVisibility(View.INVISIBLE);
            playView.setVisibility(View.VISIBLE);
            // initPlay releases any previous player, so setDataSource builds a fresh one for this
            // take.
            initPlay();
            File recordFile = new File(recordFilePath);
            // If the file is missing, setDataSource does nothing and mediaPlayer stays null, so
            // play taps are ignored; player exceptions are only logged and the play panel stays
            // shown.
            try {
                setDataSource(recordFile);
            } catch (IllegalArgumentException e) {
                Logger.error(this, e);
            } catch (IllegalStateException e) {
                Logger.error(this, e);
            } catch (IOException e) {
                Logger.error(this, e);
            }
        }
    }

    /**
     * Makes the 20-second warning show once per take; rerecord clears it.
     */
    boolean timeReminded = false;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     */
    Handler mHandler = new Handler() {

        @SuppressWarnings("deprecation")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_VOLUME_CHANGE:
                    // isRecording is false once the recorder is stopped or paused, so volume
                    // messages that arrive late leave the meter alone.
                    if (voiceRecord.isRecording() && volumeImageView != null) {
                        Drawable drawable = volumeImageView.getDrawable();
                        drawable.setLevel(msg.arg1);
                    }
                    break;
                case HANDLER_RECORD_TIME:
                    if (voiceRecord.isRecording()) {
                        if (recordTimer != null) {
                            recordTimer.setText("" + msg.arg1);
                        }
                        int timeLength = msg.arg1;

                        // From 160 s on, 20 s remain before the 180 s cap below.
                        if (timeLength >= (RECORD_REMIND_TIME)) {
                            if (!timeReminded) {
                                Toast.makeText(getContext(), "录音最大时长为3分钟,还剩最后20秒", Toast.LENGTH_SHORT)
                                        .show();
                                timeReminded = true;
                            }
                        }

                        // 录音最大时长，录音达到最大时长即停止录音
                        if (timeLength >= RECORD_MAX_TIME) {
                            stopRecord();
                            doneRecord();
                            Toast.makeText(getContext(), "录音最大时长为3分钟,已到时", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Scale shared by mUpdateTask and onEndSeek; setMaxProgress changes it together with the bar's
     * own max, default 100.
     */
    int progressMax = 100;

    /**
     * Clears the take's counters and shows the record panel again; the recorded file is left on
     * disk.
     */
    public void rerecord() {
        mTimeLength = 0;
        timeReminded = false;
        recordTimer.setText("0");
        // stopPlaying acts only while the player is playing; a paused player keeps its position
        // and is not released here.
        stopPlaying();
        recordView.setVisibility(View.VISIBLE);
        playView.setVisibility(View.GONE);
    }

    /**
     * Releases and drops the player so that the next setDataSource, or the next detach, starts
     * from no player at all.
     */
    private void initPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentPlayState = VOICE_STOP;
        playButton.setBackgroundResource(DrawableResources.selector_voice_play_button);
    }

    private void setDataSource(File recordFile) throws IllegalArgumentException, IllegalStateException, IOException {
        // Without an existing file nothing is set up and mediaPlayer is left as it was.
        if (recordFile != null && recordFile.exists()) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            // reset puts a reused player back into the idle state that setDataSource requires;
            // prepare is synchronous, so the duration is known right after it.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(recordFile.getAbsolutePath());
            mediaPlayer.prepare();

            int duration = mediaPlayer.getDuration();
            // E.g. 7,480 ms shows as 7''.
            int maxTime = duration / 1000;
            playTimeTextView.setText(maxTime + "''");

            // On completion the state returns to stopped and the ring to 0, while the time text
            // keeps its last value.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    currentPlayState = VOICE_STOP;
                    roundProgressBar.setProgress(0);
                    playButton.setBackgroundResource(DrawableResources.selector_voice_play_button);
                }
            });

        }
    }

    /**
     * Leaving the window (the screen is closed) ends the progress updater and releases the player.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mUpdateTask);
        initPlay();
    }

    /**
     * With no player this does nothing; otherwise it marks the state as playing, notifies the play
     * listener and posts mUpdateTask.
     */
    final void startPlay() {
        if (mediaPlayer != null) {
            currentPlayState = VOICE_PLAYING;
            mediaPlayer.start();
            if (onVoicePlayListener != null) {
                onVoicePlayListener.onStartPlay(VoiceRecoderView.this);
            }
            setupUpdateTask();
        }
    }

    /**
     * Pauses only a player that is actually playing; otherwise the state is left unchanged.
     */
    public void pausePlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentPlayState = VOICE_PAUSE;
        }
    }

    /**
     * Rewinds to the start and resets the time, ring and button only while the player is playing.
     */
    public void stopPlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            playTimeTextView.setText("0''");
            playButton.setBackgroundResource(DrawableResources.selector_voice_play_button);
            roundProgressBar.setProgress(0);
            currentPlayState = VOICE_STOP;
        }
    }

    public interface OnVoicePlayListener {
        void onStartPlay(VoiceRecoderView voiceView);
    }

    private OnVoicePlayListener onVoicePlayListener;

    /**
     * Reposts itself every 100 ms while mediaPlayer is non-null, even when paused, so the display
     * picks up again after resuming; it ends once initPlay nulls the player.
     */
    private Runnable mUpdateTask = new Runnable() {

        @Override
        public void run() {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    int duration = mediaPlayer.getDuration();
                    int currentMax = currentPosition / 1000;
                    // E.g. position 4,500 ms of 9,000 ms with progressMax 100 shows 4'' and
                    // progress 50.
                    int progress = progressMax * currentPosition / duration;
                    playTimeTextView.setText(currentMax + "''");
                    roundProgressBar.setProgress(progress);
                }

                setupUpdateTask();
            }
        }
    };

    final void setupUpdateTask() {
        postDelayed(mUpdateTask, 100);
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    /**
     * Rebuilds the VoiceRecord for the new file, so it should be called before a take begins.
     */
    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
        initWidget();
    }

    public void setSeekAble(boolean seekAble) {
        roundProgressBar.setSeekAble(seekAble);
    }

    /**
     * Keeps the bar's maximum and the scale used by the seek and update arithmetic the same.
     */
    public void setMaxProgress(int max) {
        roundProgressBar.setMax(max);
        this.progressMax = max;
    }

    /**
     * Always reports edit mode, whatever the real context.
     */
    @Override
    public boolean isInEditMode() {
        return true;
    }

    public void setOnVoiceRecordListener(OnVoiceRecordListener onVoiceRecordListener) {
        this.mVoiceRecordListener = onVoiceRecordListener;
    }

    public boolean isRecording() {
        return voiceRecord.isRecording();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event to the Button's own touch handling; because a Button is
        // clickable it claims the down event, so up and cancel still reach this listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("test", "MotionEvent.ACTION_DOWN:");
                voiceRecord.startRecord();
                recordButton.setBackgroundResource(DrawableResources.voice_recod_pressed);
                recordNote.setText("松开停止录音");
                recordTimer.setVisibility(View.VISIBLE);
                // Calls stop on the VoicePlayerController instance as recording begins.
                VoicePlayerController.getInstance().stop();
                if (mVoiceRecordListener != null) {
                    mVoiceRecordListener.onStart(VoiceRecoderView.this, voiceRecord);
                }

                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture stops and finishes like a normal release.
            case MotionEvent.ACTION_CANCEL:
                Log.d("test", "MotionEvent.ACTION_UP:");
                recordButton.setBackgroundResource(DrawableResources.voice_recod_no_pressed);
                stopRecord();
                doneRecord();
                break;
            default:
                break;
        }
        return false;
    }

    public void setOnVoicePlayListener(OnVoicePlayListener onVoicePlayListener) {
        this.onVoicePlayListener = onVoicePlayListener;
    }
}
