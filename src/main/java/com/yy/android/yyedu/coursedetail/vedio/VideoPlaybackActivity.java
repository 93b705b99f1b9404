/*
 * Full-screen player screen for one lesson video, launched through start with the url, title and
 * ids as intent extras. onCreate starts a background HandlerThread whose looper drives
 * fakeProgressHandler, builds the views, and registers a receiver for a set of string actions,
 * several of which startPlayback itself broadcasts. startPlayback opens the shared VideoPlayer
 * only once a non-empty url and surfaceHolder are present; onCreate clears surfaceHolder, so
 * nothing opens until it is assigned. While loading, a random percentage climbs toward 99 through
 * scheduleFakeProgress, and a touch shows the controller overlay for five seconds at a time.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.AppPrefs;

import java.util.Formatter;
import java.util.Locale;
import java.util.Random;

public class VideoPlaybackActivity extends Activity {
    /**
     * Static, so it is shared by every instance; while true, onResume skips showing the controller
     * and the continue button.
     */
    public static boolean paused = false;
    /**
     * State values and action values share the range 1 to 6; playerState takes these and also the
     * bare 7 set in startPlayback.
     */
    private final int stateIdle = 1;
    private final int statePreparing = 2;
    private final int statePlaying = 3;
    private final int statePaused = 4;
    private final int actionPlay = 1;
    private final int actionPause = 2;
    private final int actionSeek = 3;
    private final int actionStop = 4;
    private final int actionError = 5;
    private final int actionComplete = 6;
    private HandlerThread playbackThread;
    long lessonId;
    long courseId;
    Formatter timeFormatter;
    private StringBuilder timeBuilder;
    TextView currentTimeView;
    private SeekBar progressBar;
    private TextView totalTimeView;
    ImageButton playPauseButton;
    private Button exitButton;
    private View loadingView;
    private TextView titleView;
    private Button continueButton = null;
    private TextView loadingPercentView;
    private View playFailedView;
    private Button retryButton;
    TextView failedTextView;
    private View bottomBar = null;
    CustomVideoView videoView = null;
    VideoPlayer player = new VideoPlayer();
    private RelativeLayout mediaController = null;
    String tag = "VideoPlaybackActivity";
    /**
     * Milliseconds to seek to on the next startPlayback, with 0 meaning no seek; showPlayFailed
     * sets it and startPlayback clears it after one use.
     */
    int resumePosition = 0;
    private View topBar = null;
    boolean controllerShowing;
    boolean userSeeking;
    boolean activityVisible = true;
    boolean activityPaused = false;
    boolean restartPending = false;
    boolean silentReopen = false;
    boolean seekCompleteReady = true;
    private boolean destroyed = false;
    /**
     * Each listener is created per activity instance and holds a reference to it.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);
    private android.view.View.OnClickListener playPauseClickListener = new PlayPauseClickListener(this);
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);
    private BroadcastReceiver actionReceiver = new PlaybackBroadcastReceiver(this);
    int playerState = stateIdle;
    PlayerCallback playerCallback = new ActivityPlayerCallback(this);
    PlaybackHandler fakeProgressHandler = null;
    String videoUrl = null;

    Handler uiHandler = new ProgressHandler(this);

    /**
     * The fake percentage rises in random amounts up to progressCeiling, which moves up by
     * progressStep each time the value reaches it; both start at 10.
     */
    private int progressStep = 10;

    private int progressCeiling = progressStep;

    private Random random = new Random();
    /**
     * Last fake loading percentage; nextFakeProgress keeps it within 0 to 99 and never lowers it.
     */
    int fakeProgress = 0;

    public static void start(Context context, String vedioUrl, long courseId, long lessonId, String lessonTitle) {
        Intent intent = new Intent(context, VideoPlaybackActivity.class);
        intent.putExtra("url", vedioUrl);
        intent.putExtra("title", lessonTitle);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        context.startActivity(intent);
        // The statistic is reported as soon as the launch is requested; the extras keys above must
        // match the reads in onCreate and initControls.
        StatReporter.reportRecordLesson(courseId, lessonId, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.destroyed = false;
        // The thread is started first so that its looper exists when fakeProgressHandler is built
        // from it below.
        playbackThread = new HandlerThread("playback thread");
        playbackThread.start();

        // Missing ids read as 0.
        lessonId = getIntent().getLongExtra("lessonId", 0);
        courseId = getIntent().getLongExtra("courseId", 0);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.vedio_playback_activity);
        // Must follow setContentView, because initViews looks up every control by id and attaches
        // the surface callback.
        this.initViews();
        this.videoUrl = getIntent().getStringExtra("url");

        fakeProgressHandler = new PlaybackHandler(this, playbackThread.getLooper());

        IntentFilter filter = new IntentFilter();
        filter.addAction("buffering_update_action");
        filter.addAction("open_file_action");
        filter.addAction("open_file_failed_action");
        filter.addAction("prepared_action");
        filter.addAction("open_file_success_action");
        filter.addAction("play_action");
        filter.addAction("pause_action");
        filter.addAction("play_error_action");
        filter.addAction("play_complete_action");
        filter.addAction("video_size_change_action");
        filter.addAction("pause_when_buffering");
        filter.addAction("seek_complete_action");
        filter.addAction("video_not support_action");
        // Each action must match the sent string exactly; the receiver is unregistered in
        // onDestroy.
        registerReceiver(this.actionReceiver, filter);
        hideController();
        // startPlayback returns early while surfaceHolder is null.
        surfaceHolder = null;

        StatReporter.reportGoRecordLesson();
        // This delayed message runs on the playback thread; onDestroy removes it if the screen
        // closes first.
        fakeProgressHandler.sendEmptyMessageDelayed(3, 300000);  // 5 分钟
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.activityPaused = false;
        // Keeps the screen bright while the activity is in front; onPause releases the lock.
        this.acquireWakeLock(this);
        if (!paused) {
            showControllerTimeout();
            showContinueButton();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.activityPaused = true;
        this.releaseWakeLock();
        new Thread(new PausePlayerTask(this)).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.activityVisible = false;
        hideController();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
        surfaceHolder = null;
        // Both handlers' pending messages are removed before the playback looper is quit, so none
        // is delivered after teardown.
        uiHandler.removeCallbacksAndMessages(null);
        fakeProgressHandler.removeCallbacksAndMessages(null);
        playbackThread.quit();
        if (playerState != stateIdle && playerState != actionComplete) {
        }

        // The position is read now, on the main thread, before the runnable starts; VideoPlayer
        // returns 0 here when it is unprepared, released or in error.
        new Thread(new SavePositionRunnable(this, player.getCurrentPosition())).start();

        cancelFakeProgress();
        unregisterReceiver(this.actionReceiver);
        // Only the first time any playback screen closes is the preference set and the one-time
        // broadcast sent.
        if (!AppPrefs.isEvenSeeRecord()) {
            AppPrefs.setEvenSeeRecord(true);
            Intent intent = new Intent("com.yy.android.yyedu.action_first_see_record");
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    //region Init layout

    SurfaceHolder surfaceHolder = null;

    private void initViews() {
        videoView = (CustomVideoView) this.findViewById(ViewIds.surface_view);
        this.mediaController = (RelativeLayout) this.findViewById(ViewIds.media_controller);
        videoView.getHolder().addCallback(this.surfaceCallback);
        videoView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        videoView.requestFocus();
        videoView.setBackgroundColor(Color.TRANSPARENT); // 背景
        initControls();
    }

    private void initControls() {
        this.mediaController.setFocusable(true);
        this.mediaController.setFocusableInTouchMode(true);
        this.mediaController.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        this.mediaController.requestFocus();
        this.playPauseButton = (ImageButton) this.findViewById(ViewIds.play_pause_btn);
        if (this.playPauseButton != null) {
            this.playPauseButton.requestFocus();
            this.playPauseButton.setOnClickListener(this.playPauseClickListener);
        }

        progressBar = (SeekBar) this.findViewById(ViewIds.mediacontroller_progress);
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(this.seekBarListener);
            // A range of 0 to 1000 lets updateProgress show position in tenths of a percent, and
            // secondary progress is the 0 to 100 buffer percent times 10.
            progressBar.setMax(1000);
        }

        totalTimeView = (TextView) this.findViewById(ViewIds.time);
        currentTimeView = (TextView) this.findViewById(ViewIds.time_current);
        timeBuilder = new StringBuilder();
        // timeFormatter appends into timeBuilder, so formatTime has to clear the builder before
        // each format.
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

        loadingView = this.findViewById(ViewIds.video_loading_view);
        loadingPercentView = (TextView) this.findViewById(ViewIds.loading_percent);
        exitButton = (Button) this.findViewById(ViewIds.btn_exit);
        exitButton.setOnClickListener(new CloseClickListener(this));

        titleView = (TextView) this.findViewById(ViewIds.mv_filename);
        titleView.setText(getIntent().getStringExtra("title"));

        playFailedView = this.findViewById(ViewIds.play_failed_view);
        failedTextView = (TextView) this.findViewById(ViewIds.failed_text);
        retryButton = (Button) this.findViewById(ViewIds.btn_retry);
        retryButton.setOnClickListener(new SaveClickListener(this));

        bottomBar = this.findViewById(ViewIds.control_bottom_bar);
        topBar = this.findViewById(ViewIds.control_top_bar);

        continueButton = (Button) this.findViewById(ViewIds.play_continue);
        continueButton.setOnClickListener(new PauseClickListener(this));

        // The screen begins with the surface visible and the loading view shown until
        // finishProgress hides it.
        showVideoPlayer();
        showLoading();
    }

    final void showVideoPlayer() {
        videoView.requestLayout();
        videoView.invalidate();
        videoView.setVisibility(View.VISIBLE);
        showVideoSurface();
        hideContinueButton();
        onControlsHidden();
    }

    final void showContinueButton() {
        continueButton.setVisibility(View.VISIBLE);
        hideLoading();
        showVideoSurface();
        onControlsHidden();
    }

    private void hideContinueButton() {
        continueButton.setVisibility(View.INVISIBLE);
    }

    final void retryPlayback() {
        // Reattaches the current surface to the existing player without reopening the source.
        player.setDisplay(surfaceHolder);
        hideLoading();
        showVideoSurface();
        hideContinueButton();
    }

    private void onControlsHidden() {
    }

    final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    final void hideLoading() {
        loadingView.setVisibility(View.INVISIBLE);
    }

    final void onFakeProgress(int percent) {
        loadingPercentView.setText(percent + "%");
    }

    final void showPlayFailed() {
        // Saved so the next startPlayback seeks back to where playback failed.
        resumePosition = getPlayerPosition();
        hideLoading();
        hideContinueButton();
        hideLoading();
        playFailedView.setVisibility(View.VISIBLE);
    }

    private void showVideoSurface() {
        videoView.setVisibility(View.VISIBLE);
        playFailedView.setVisibility(View.INVISIBLE);
    }

    //endregion

    //region Controllers, progress

    private void toggleControls() {
        if (isControllerShowing())
            hideController();
        else {
            showControllerTimeout();
        }
    }

    /**
     * Shows the controller on screen. It will go away automatically after 5
     * seconds of inactivity.
     */
    public void showControllerTimeout() {
        showControllerFor(5000);
    }

    final void showControllerFor(int timeout) {
        // The progress refresh and making the overlay visible happen only on the change from
        // hidden; later calls just refresh the icon and restart the timers.
        if (!this.controllerShowing) {
            updateProgress();
            mediaController.setVisibility(View.VISIBLE);
            controllerShowing = true;
        }

        updatePlayPauseIcon();
        // Removing before sending keeps at most one message 2 queued.
        uiHandler.removeMessages(2);
        uiHandler.sendEmptyMessage(2);

        Message msg = uiHandler.obtainMessage(1);
        // With a timeout of 0 no delayed message 1 is queued, and any earlier one stays in place.
        if (timeout != 0) {
            uiHandler.removeMessages(1);
            uiHandler.sendMessageDelayed(msg, timeout);
        }
    }

    private boolean isControllerShowing() {
        return controllerShowing;
    }

    final void hideController() {
        if (controllerShowing) {
            // Only message 2 is dropped here; a queued message 1 remains.
            uiHandler.removeMessages(2);
            mediaController.setVisibility(View.INVISIBLE);
            controllerShowing = false;
        }
    }

    final int getPlayerPosition() {
        int pos = this.player.getCurrentPosition();
        // A position of 0 or below reads as 0.
        if (pos > 0) {
            return pos;
        }
        return 0;
    }

    final int updateProgress() {
        // While the user drags the bar it returns 0 without touching the views, so the drag is not
        // overwritten by playback position.
        if (this.userSeeking) {
            return 0;
        }
        int position = this.player.getCurrentPosition();
        int duration = this.player.getDuration();
        if (this.progressBar != null) {
            if (duration > 0) {
                // Scaled in long arithmetic so position times 1000 cannot overflow an int; 90000
                // ms of 360000 gives 250.
                long pos = 1000L * position / duration;
                this.progressBar.setProgress((int) pos);
                int percent = this.player.getBufferPercent();
                this.progressBar.setSecondaryProgress(percent * 10);
                if (this.totalTimeView != null) {
                    this.totalTimeView.setText(formatTime(duration));
                }
                if (this.currentTimeView != null) {
                    this.currentTimeView.setText(formatTime(position));
                }
            } else {
                // Before the duration is known the bar and current time are zeroed, while the
                // total-time text keeps whatever it last showed.
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(0);
                if (this.currentTimeView != null) {
                    this.currentTimeView.setText(formatTime(0));
                }
            }
        }
        return position;
    }

    final void updatePlayPauseIcon() {
        if (this.playPauseButton != null) {
            if (player.isPlaying()) {
                this.playPauseButton.setImageResource(DrawableResources.btn_pause_vedio);
            } else {
                this.playPauseButton.setImageResource(DrawableResources.btn_play_vedio);
            }
        }
    }

    final void handleBufferFinish() {
        if (this.player.isPrepared()) {
            // When seekCompleteReady is false only a log line is written, and no message reaches
            // the playback thread.
            if (!seekCompleteReady) {
                Log.d("player", "isBufferFinishAfterSeek is false");
            } else {
                this.fakeProgressHandler.removeMessages(4);
                this.fakeProgressHandler.sendEmptyMessage(4);
                updatePlayPauseIcon();
            }
        }
    }

    final String formatTime(int position) {
        // Milliseconds are truncated to whole seconds; 3725000 formats as 1:02:05, while 125000
        // gives 02:05 with no hours field.
        int totalSeconds = ((position / 1000));
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Because the builder is shared, clearing it keeps each result from carrying the previous
        // one; the returned String is separate from the builder.
        timeBuilder.setLength(0);
        return hours > 0 ? timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : timeFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // isTouchOutsideBars is true when the touch lies above the top bar's bottom edge or
            // below the bottom bar's top edge. Such a tap restarts the timer if the overlay is
            // showing; any other tap toggles it. The event is always consumed.
            if (isTouchOutsideBars(event) && isControllerShowing()) {
                showControllerTimeout();
            } else {
                toggleControls();
            }
        }
        return true;
    }

    private boolean isTouchOutsideBars(MotionEvent event) {
        return event.getY() < topBar.getBottom() || event.getY() > bottomBar.getTop();
    }

    //endregion

    //region Fake progress when buffering

    final void updateProgressOnUi() {
        this.runOnUiThread(new PlayErrorRunnable(this));
    }

    final void scheduleFakeProgress() {
        int percent = this.nextFakeProgress();
        Message msg = null;
        // A percentage of 99 is sent as message 5 and anything else as message 4; each kind is
        // removed before sending, so at most one of it is queued, with the percentage in arg1.
        if (percent == 99) {
            msg = this.uiHandler.obtainMessage(5);
            msg.arg1 = percent;
            this.uiHandler.removeMessages(5);
            this.uiHandler.sendMessageDelayed(msg, this.nextFakeDelay());
        } else {
            msg = this.uiHandler.obtainMessage(4);
            msg.arg1 = percent;
            this.uiHandler.removeMessages(4);
            this.uiHandler.sendMessageDelayed(msg, this.nextFakeDelay());
        }
    }

    private void cancelFakeProgress() {
        // Only message 4 is removed; a queued message 5 still arrives.
        uiHandler.removeMessages(4);
    }

    //endregion

    //region Others

    final void restartPlayback() {
        this.onFakeProgress(0);
        this.showLoading();
        this.showVideoPlayer();
        // A visible activity loads on a new thread; otherwise message 1 is queued on the playback
        // thread, replacing any that is pending.
        if (this.activityVisible) {
            new Thread(new LoadRecordRunnable(this)).start();
        } else {
            this.fakeProgressHandler.removeMessages(1);
            this.fakeProgressHandler
                    .sendEmptyMessage(1);
        }
    }

    final void startPlayback(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Nothing opens until a surface exists, so the player always gets a display in open.
        if (surfaceHolder == null) {
            return;
        }

        // This 7 matches none of the state constants above.
        this.playerState = 7;
        this.videoUrl = url;

        // Any earlier player is released first; open then builds a fresh MediaPlayer.
        player.release();
        this.sendBroadcast(new Intent("open_file_action"));
        player.setPlayerCallback(this.playerCallback);
        // The result only picks which broadcast goes out; the seek and start below run either way.
        if (player.open(url, surfaceHolder, this)) {
            this.sendBroadcast(new Intent("open_file_success_action"));
        } else {
            this.sendBroadcast(new Intent("open_file_failed_action"));
        }
        // For an http or https source the player is not prepared yet at this point, so VideoPlayer
        // stores the seek and the start as pending rather than acting on them.
        if (this.resumePosition != 0) {
            player.seekTo(this.resumePosition);
            this.resumePosition = 0;
        }
        player.start();
    }

    private int nextFakeProgress() {
        // Above 95 the value no longer moves.
        if (this.fakeProgress > 95) {
            return this.fakeProgress;
        }
        // On reaching the ceiling, the step shrinks as the value grows and the ceiling advances by
        // it, capped at 98; at 40 or below the current step is reused.
        if (this.fakeProgress >= progressCeiling) {
            if (this.fakeProgress > 90) {
                this.progressStep = 4;
            } else if (this.fakeProgress > 80) {
                this.progressStep = 5;
            } else if (this.fakeProgress > 70) {
                this.progressStep = 6;
            } else if (this.fakeProgress > 70) {
                this.progressStep = 7;
            } else if (this.fakeProgress > 40) {
                this.progressStep = 8;
            }
            progressCeiling = progressCeiling + progressStep;
            if (progressCeiling > 98) {
                progressCeiling = 98;
            }
        }
        // Picks uniformly from the current value to the ceiling inclusive, so it never decreases;
        // from 0 with ceiling 10 it picks 0 to 10, and once it hits 10 the ceiling moves to 20.
        this.fakeProgress = (random.nextInt(progressCeiling - fakeProgress + 1) + fakeProgress);
        if (this.fakeProgress > 99) {
            this.fakeProgress = 99;
        }
        return this.fakeProgress;
    }

    private int nextFakeDelay() {
        // The delay is random within a 300 ms window: 600 to 899 ms once the value passes 40,
        // otherwise 300 to 599 ms.
        if (this.fakeProgress > 40) {
            return (random.nextInt(300) + 600);
        }
        if (this.fakeProgress > 50) {
            return (random.nextInt(300) + 700);
        }
        if (this.fakeProgress > 60) {
            return (random.nextInt(300) + 800);
        }
        if (this.fakeProgress > 70) {
            return (random.nextInt(300) + 1000);
        }
        if (this.fakeProgress > 80) {
            return (random.nextInt(300) + 1500);
        }
        if (this.fakeProgress > 90) {
            return (random.nextInt(300) + 2000);
        }
        return (random.nextInt(300) + 300);
    }

    private void updateFakeProgress() {
        // The final text is 99 when the value passed 90, otherwise a random 90 to 99.
        if (this.fakeProgress > 90) {
            this.onFakeProgress(99);
        } else {
            this.onFakeProgress(random.nextInt(10) + 90);
        }
    }

    final void finishProgress() {
        // The final percent is shown, then the queued message 4 is dropped, then the loading view
        // is hidden.
        this.updateFakeProgress();
        this.cancelFakeProgress();
        this.hideLoading();
    }

    private PowerManager.WakeLock wakeLock = null;

    public void acquireWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT with ON_AFTER_RELEASE keeps the screen bright and lets it stay on
            // briefly after release. Reference counting is off and both methods check isHeld, so
            // repeated acquire or release calls do not stack.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "player_screen_on");
            wakeLock.setReferenceCounted(false);
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    //endregion

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
