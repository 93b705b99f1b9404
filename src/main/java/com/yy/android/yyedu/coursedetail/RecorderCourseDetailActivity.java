/*
 * Runs a recorded-course screen that puts a course web page next to a video player. onCreate reads
 * the course from the intent and builds the WebView, which loads a token-bearing URL and exposes a
 * JS bridge named "cd". It then builds the video surface and controls, registers two receivers on
 * one filter and subscribes to EventBus; onDestroy undoes the receivers and the subscription.
 * Playback goes startPlayback → startPlayingVideo → openVideoFile, with player work posted to
 * playerHandler on a background looper. uiHandler drives control hiding and a simulated loading
 * percentage, and resumePosition carries the playback position across pause, resume, errors and
 * orientation rebuilds.
 */
package com.yy.android.yyedu.coursedetail;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.BaseActivity;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.coursedetail.vedio.CustomVideoView;
import com.yy.android.yyedu.coursedetail.vedio.PlayerCallback;
import com.yy.android.yyedu.coursedetail.vedio.VideoPlayer;
import com.yy.android.yyedu.data.event.WXPayResultEvent;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.GlideUtil;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.CommonDialog;
import com.yy.android.yyedu.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class RecorderCourseDetailActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance; while true, onResume skips showing the controls
     * and refreshing the layout.
     */
    public static boolean skipResumeCheck = false;

    long classId;

    int startPosition = 0;

    CustomVideoView videoView = null;

    /**
     * Created once per activity and kept across configuration changes; the layout rebuilds only
     * rebind its views.
     */
    VideoPlayer player = new VideoPlayer();
    private RelativeLayout mediaController = null;
    String TAG = "RecorderCourseDetailActivity";
    SurfaceHolder surfaceHolder = null;
    // course detail
    long courseId;
    long lessonId;

    WebView webView;
    RelativeLayout webViewContainer;
    LoadingLayout loadingLayout;
    ProgressDialog progressDialog;

    // my controls
    private ImageButton playPauseButton;
    private View bottomBar = null;
    private View topBar = null;
    private SeekBar progressSeekBar;
    private TextView totalTimeView;
    TextView currentTimeView;
    private StringBuilder formatBuilder;
    Formatter formatter;
    /**
     * Position in milliseconds to restore: onResume and openVideoFile seek to it. openVideoFile
     * resets it to 0 after use, so a later open starts from the beginning.
     */
    int resumePosition = 0;
    View loadingView;
    private TextView loadingPercentView;
    private Button exitButton;
    private ImageView fullscreenButton;

    // paly play failed view
    private View playFailedView;
    ImageView lessonIcon;
    private ImageView playContinueButton = null;
    TextView failedTextView;
    private Button retryButton;

    boolean isFirstLoad = true;// when start play,this is true
    boolean isBackground = false;// when start Activity and go to
                                 // background,this is true
    boolean pendingResume = false;// resume playing something
    boolean isInitialized = false;
    boolean isBufferFinished = true;// when complete buffer to play,
                                    // this is true
    boolean controlsVisible;
    boolean canGoBack = true;
    private PowerManager.WakeLock wakeLock = null;
    Bundle savedState;
    boolean clearHistory=false;
    /**
     * Set on BACK: 0 if the player was playing, 2 if not; onConfigurationChanged skips the loading
     * view when it is 2.
     */
    int backState = 0;
	private boolean isOrientationChanging = false;
	long lastTime = 0;
	int videoWidth = 0;
	int videoHeight = 0;
	boolean isShowingLoading = false;
	/**
	 * Placeholder only; initWebView replaces it with the intent's "course_detail" URL or the bare
	 * server URL.
	 */
	String url = AppConfig.getServerUrl() + "/";
	/**
	 * Created in onCreate on the background looper, so its messages (4 and 7 here) run off the UI
	 * thread; onDestroy uses null here to detect an aborted onCreate.
	 */
	MessageHandler playerHandler = null;
	private String lastUrl = null;
	private int retryCount = 0;
	Handler uiHandler = new WeakActivityHandler(this);
    int pendingState = -1;

	private BroadcastReceiver actionReceiver = new ActionReceiver(this);
	private boolean isPaused = false;//如果持续被暂停，就置true，表示被杀掉/或者进入后台了
	private boolean isDestroyed = false;
	private SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);
    
	private View.OnClickListener playPauseListener = new ControlClickListener(this);
    int orientationMode = 0;

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);
	private BroadcastReceiver playerReceiver = new PlayerBroadcastReceiver(this);
	/**
	 * Codes used in this class: 6 means playback error, 7 means opening a file, 8 means playback
	 * completed.
	 */
	int playerState = 1;
	PlayerCallback playerListener = new VideoPlayerListener(this);
    private final int  loadingCode = 4;
    private final int  fetchCode = 5;
    private final int  payCode = 6;
    private final int  retryCode = 7;
    private final int  exitCode = 8;
    String pendingFilePath = null;
    
    /**
     * targetPercent starts equal to dropStep (10); nextFakeProgress raises it by dropStep each
     * time the fake percentage catches up.
     */
    private int dropStep = 10, targetPercent = dropStep;
    private Random random = new Random();
	int fakeProgress = 0;
	String coverUrl = null;
	/**
	 * Starts at 4 ("still loading" per startPlayback), so play is refused until something sets
	 * another value.
	 */
	int payStatus = 4;
	int playResult = 0;
	boolean hasLoadError = false;
	boolean isSeeking;
    
	
    public static void launch(Context context, long courseId, String courseUrl) {
		Intent intent = new Intent(context, RecorderCourseDetailActivity.class);
		if (TextUtils.isEmpty(courseUrl)) {
			courseUrl = RecorderCourseDetailActivity.buildCourseUrlById(courseId);
		}
        intent.putExtra("course_id", courseId);
		intent.putExtra("course_detail", courseUrl);
		context.startActivity(intent);
	}
    
    public static void launchWithClearHistory(Context context, long courseId, String courseUrl,boolean isClearHistory) {
		Intent intent = new Intent(context, RecorderCourseDetailActivity.class);
		if (TextUtils.isEmpty(courseUrl)) {
			courseUrl = buildCourseUrlById(courseId);
		}
        intent.putExtra("course_id", courseId);
		intent.putExtra("course_detail", courseUrl);
		intent.putExtra("is_clearhis", isClearHistory);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	// Read before super.onCreate; only buildTokenUrl uses it, for logging.
    	classId = this.getIntent().getLongExtra("extra_class_id", 0L);
		super.onCreate(savedInstanceState);
        // A missing extra defaults to 1 and passes the check below; only an explicit value of zero
        // or less aborts.
        courseId = getIntent().getLongExtra("course_id", 1L);
		lessonId = getIntent().getLongExtra("lessonId", 0L);
		clearHistory = getIntent().getBooleanExtra("is_clearhis", false);
        if (courseId <= 0) {
			UiUtils.showToast(this, "课程id错误");
			finish();
			// Returning here leaves playerHandler null, so onDestroy skips the player and receiver
			// cleanup for this aborted instance.
			return;
		}
        StatReporter.reportRecordPage();
        setContentView(LayoutIds.activity_recordercourse_detail);
        
        isDestroyed = false;
		// Must exist before initVideoView, because the control and surface callbacks post messages
		// to it.
		playerHandler = new MessageHandler(this, getBackgroundLooper());
		initWebView();
		initVideoView();
		surfaceHolder = null;
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.yy.android.yyedu.action_start_download_manager_activity");
		filter.addAction("com.yy.android.yyedu.action_bue_course_success");
		filter.addAction("com.yy.android.yyedu.action_course_comment_success");
		filter.addAction("com.yy.android.yyedu.action_first_see_record");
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
		
		// Both receivers get the same filter, so each listed action reaches both of them; both are
		// unregistered in onDestroy.
		registerReceiver(actionReceiver, filter);
		registerReceiver(playerReceiver, filter);
		// Runs after initVideoView, whose showPlayer call hides this button, so the play-continue
		// button ends up visible on a fresh start.
		playContinueButton.setVisibility(View.VISIBLE);
		de.greenrobot.event.EventBus.getDefault().register(this);
    }
    

    
    private void initWebView() {
        webViewContainer = (RelativeLayout) findViewById(ViewIds.WebViewGroup);
        // The WebView is built and loaded only once; on an orientation rebuild the existing
        // instance is just re-added to the new container.
        if ( webView == null) {
            webView = new WebView(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// Remote WebView debugging is turned on only in debuggable builds, and only on
				// KitKat or later, where the API exists.
				if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
					Logger2.debug(this, "Debug webview");
					WebView.setWebContentsDebuggingEnabled(true);
				}
			}

            webView.setOnTouchListener(new DoubleTapTouchListener(this));

            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                settings.setDisplayZoomControls(false);
            }
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebPageClient(this));
            webView.addJavascriptInterface(new JsBridge(this), "cd");
            url = getIntent().getStringExtra("course_detail");
			Logger2.debug(this, "load ori url: %s", url);
			if (TextUtils.isEmpty(url)) {
				url = AppConfig.getServerUrl();
			} else {
				if (!url.startsWith("http://") && !url.startsWith("https://")) {
					url = "http://" + url;
				}
			}
			String loadUrl = getLoadUrl();
			webView.loadUrl(loadUrl);
            // Stays hidden after loading starts; onLoadFailed also keeps it invisible on error.
            webView.setVisibility(View.GONE);
		}
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The view must have no parent here; onConfigurationChanged removes it from the old
		// container before calling this.
		webViewContainer.addView(webView, params2);
		loadingLayout = (LoadingLayout) findViewById(ViewIds.loading_view);

        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setLoadingLayoutListener(new ReloadListener2(this));
    }

    
    @Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A paused activity ignores the change; onPause has already saved the position and stopped
		// the player.
		if (isPaused) {
			return;
		}
		// The layout is chosen from the requested orientation, not from newConfig; portrait
		// rebuilds the detail layout with the web page, while any other orientation gets the
		// fullscreen layout without it.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			if (webView != null) {
				webViewContainer.removeView(webView);
			}
			setContentView(LayoutIds.activity_recordercourse_detail);
			initWebView();
		} else {
			setContentView(LayoutIds.activity_recordercourse_fullscreen);
		}
		// Set before initVideoView so that, if nothing has played yet, the cover image is reloaded
		// into the new layout's icon.
		isOrientationChanging = true;
		// state 6: playback error
		if (isShowingLoading && backState != 2 && playerState != 6 && !isBufferFinished) {
			showLoading();
		}
		initVideoView();
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			videoView.setVideoWidth(videoWidth);
			videoView.setVideoHeight(videoHeight);
			if (videoView.getVideoWidth() != 0 && videoView.getVideoHeight() != 0) {
				videoView.getHolder().setFixedSize(videoView.getVideoWidth(), videoView.getVideoHeight());
			}
		}
		playContinueButton.setVisibility(View.INVISIBLE);
		// Forces hideControls to run its hide branch on the freshly inflated controller, whatever
		// the previous state was.
		controlsVisible = true;
		hideControls();
		if (playerState == 6) {
			hideControls();
			showPlayFailed();
			failedTextView.setText("播放遇到问题, 请查检网络是否正常");
		}
		if (!player.isPlaying()) {
			// A prepared player with finished buffering gets message 7 after 100 ms. An unprepared
			// one that has played before and is still showing loading gets it at once with the
			// spinner on.
			if (player.isPrepared()) {
				if (!isBufferFinished) {
					Log.d("player", "isBufferFinishAfterSeek is false");
				} else {
					playerHandler.removeMessages(7);
					playerHandler.sendEmptyMessageDelayed(7, 100);
					updatePlayButton();
				}
			} else {
				if (!isFirstLoad && isShowingLoading && playerState != 6) {
					showLoading();
					playerHandler.sendEmptyMessage(7);
				}
			}
		}
	}



	
    protected String getLoadUrl() {
		String ticket = YYSdkController.getToken();
		// With a token the result is url + "?ticket=<encoded token>"; with no token the plain URL
		// is used.
		return TextUtils.isEmpty(ticket) ? url : buildTokenUrl(url, ticket);
	}
    
    public static String buildCourseUrlById(long courseId) {
		return buildCourseUrl(String.valueOf(courseId));
	}

	public static String buildCourseUrl(String courseId) {
		// For example, id 42 gives <server>/course/app/record/courseDetail/42.
		return (AppConfig.getServerUrl() + "/course/app/record/courseDetail/[$courseid]").replace("[$courseid]", courseId);
	}


    
    

    @Override
    protected void onDestroy() {
    	de.greenrobot.event.EventBus.getDefault().unregister(this);
    	super.onDestroy();
    	// Comes after super.onDestroy; the early return below skips all player cleanup when
    	// onCreate aborted before creating playerHandler.
    	isDestroyed = true;
		if (playerHandler == null) {
			return;
		}
		surfaceHolder = null;
		// Pending UI and player messages are dropped first, so none run against a destroyed
		// activity.
		uiHandler.removeCallbacksAndMessages(null);
		playerHandler.removeCallbacksAndMessages(null);
		int pos = player.getCurrentPosition();
        // The final position is saved on its own thread, so the save does not block teardown.
        new Thread(new PlayPositionSaver(this, pos)).start();
        removeFakeProgress();
        // Only the first destroy that finds the flag unset broadcasts "first see record"; after
        // that the preference stays true.
        if (!AppPrefs.isEvenSeeRecord()) {
			AppPrefs.setEvenSeeRecord(true);
			sendBroadcast(new Intent("com.yy.android.yyedu.action_first_see_record"));
		}
        if (webView != null) {
			((ViewGroup) webView.getParent()).removeView(webView);
			webView.removeAllViews();
			webView.clearCache(true);
			webView.destroy();
			webView = null;
		}
		unregisterReceiver(actionReceiver);
		unregisterReceiver(playerReceiver);
    }

    @Override
    protected void onStart() {
		super.onStart();
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    	isPaused = false;
		isBackground = false;
		// Restores the position saved in onPause, or the one saved before a play failure.
		player.seekTo(resumePosition);
		if (!skipResumeCheck) {
			showControls();
			updateLayout();
		}
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
		isPaused = true;
		isBackground = true;
		resumePosition = player.getCurrentPosition();
		releaseWakeLock();
		// state 8: playback completed
		if(playerState == 8){
			// After completion the saved position is the full duration, so resuming seeks to the
			// end instead of a stale position.
			resumePosition = player.getDuration();
		}
		// The player is stopped on a separate thread so onPause is not blocked by it.
		new Thread(new StopPlayerTask(this)).start();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	if (player.getCurrentPosition() != 0) {
			// Any progress at all marks the video as no longer on first load, so a later
			// startPlayback takes the resume or buffering path.
			isFirstLoad = false;
		}
		hideControls();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
		// Keeps a reference to the outgoing bundle and writes the WebView's history into it;
		// onRestoreInstanceState reads it back.
		savedState = outState;
		webView.saveState(outState);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	webView.restoreState(savedInstanceState);
    }
    
    private void initVideoView() {
        lessonIcon = (ImageView) findViewById(ViewIds.lesson_icon);
        // The cover is reloaded only on an orientation rebuild before anything has played;
        // otherwise the icon keeps whatever the layout sets.
        if (isFirstLoad && isOrientationChanging) {
            if (!TextUtils.isEmpty(coverUrl)) {
                GlideUtil.loadImage(this, lessonIcon, coverUrl, DrawableResources.default_recordercourse_loading);
            } else{
            	lessonIcon.setImageResource(DrawableResources.default_recordercourse_loading);
            }
        }
        videoView = (CustomVideoView) findViewById(ViewIds.surface_view);
        mediaController = (RelativeLayout) findViewById(ViewIds.media_controller);

        // Each rebuilt surface gets the same callback object, which keeps surfaceHolder, and so
        // openVideoFile, bound to the current surface.
        videoView.getHolder().addCallback(surfaceCallback);
        videoView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        videoView.requestFocus();
        videoView.setBackgroundColor(Color.TRANSPARENT);
        initControls();
    }

    private void initControls() {
        mediaController.setFocusable(true);
        mediaController.setFocusableInTouchMode(true);
        mediaController.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mediaController.requestFocus();

        playPauseButton = (ImageButton) findViewById(ViewIds.play_pause_btn);
        if (playPauseButton != null) {
            playPauseButton.requestFocus();
            playPauseButton.setOnClickListener(playPauseListener);
        }

        progressSeekBar = (SeekBar) findViewById(ViewIds.mediacontroller_progress);
        if (progressSeekBar != null) {
            progressSeekBar.setOnSeekBarChangeListener(seekBarListener);
            // The seek bar runs from 0 to 1000, so updateProgress scales positions to tenths of a
            // percent.
            progressSeekBar.setMax(1000);
        }
        totalTimeView = (TextView) findViewById(ViewIds.time);
        currentTimeView = (TextView) findViewById(ViewIds.time_current);
        formatBuilder = new StringBuilder();
        // Formatter writes into formatBuilder; formatTime clears the builder before each use so
        // results do not pile up.
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        loadingView = findViewById(ViewIds.video_loading_view);
        loadingPercentView = (TextView) findViewById(ViewIds.loading_percent);
        exitButton = (Button) findViewById(ViewIds.btn_exit);
        exitButton.setOnClickListener(new OrientationClickListener2(this));

        playFailedView = findViewById(ViewIds.play_failed_view);
        failedTextView = (TextView) findViewById(ViewIds.failed_text);
        retryButton = (Button) findViewById(ViewIds.btn_retry);
        retryButton.setOnClickListener(new RestartClickListener(this));

        bottomBar = findViewById(ViewIds.control_bottom_bar);
        topBar = findViewById(ViewIds.control_top_bar);

        playContinueButton = (ImageView) findViewById(ViewIds.play_continue);
        playContinueButton.setOnClickListener(new SimpleClickListener(this));
        fullscreenButton = (ImageView) findViewById(ViewIds.btn_fullscreen);
        fullscreenButton.setOnClickListener(new OrientationClickListener(this));
        // showPlayer hides the continue button; the loading view stays up only while
        // isShowingLoading is set.
        showPlayer();
        if (!isShowingLoading) {
			hideLoading();
		}
    }
    
    final void startPlayback(){
    	// payStatus 3: not bought, 4: still loading, 0: not logged in
    	if(payStatus == 3){
    		Toast.makeText(this, "对不起，请先购买", Toast.LENGTH_SHORT).show();
    	}else if(payStatus == 4){
    		Toast.makeText(this, "加载中，请耐心等待", Toast.LENGTH_SHORT).show();
    	}else if(payStatus == 0){
    		Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
    	}else{
    		// A completed video restarts from 0 with the loading view shown.
    		if (playerState == 8) {
    			player.seekTo(0);
    			isShowingLoading = true;
	            showLoading();
			}
    		lessonIcon.setVisibility(View.INVISIBLE);
			// Three paths: a pending resume restarts from the current position; a first load
			// reports the play and starts fresh; otherwise playback continues through
			// handleBuffering and the controls stay up for 5 s.
			if (pendingResume && !isOrientationChanging) {
				resumePosition = getCurrentPosition();
				startPlayingVideo();
				pendingResume = false;
				playPauseButton.setImageResource(DrawableResources.btn_pause_vedio);
				playContinueButton.setVisibility(View.INVISIBLE);
				isOrientationChanging = false;
            } else if (isFirstLoad) {
            	StatReporter.reportRecordPlay(payStatus, courseId, (long) startPosition);
				startPlayingVideo();
				isFirstLoad = false;
			} else {
				handleBuffering();
				showControlsTimeout(5000);
			}
    	}
	}
    
    final void showPlayer() {
		videoView.requestLayout();
		videoView.invalidate();
		videoView.setVisibility(View.VISIBLE);
		// In the error state (6) the failure view is left visible rather than being replaced by
		// the video.
		if(playerState != 6){
			showVideoView();
		}
		hideContinueButton();
        updateLayoutHook();
    }
    
    final void updateLayout() {
		if (!isShowingLoading) {
			hideLoading();
		}
		if(playerState != 6){
			showVideoView();
		}
        updateLayoutHook();
    }
    private void hideContinueButton() {
		playContinueButton.setVisibility(View.INVISIBLE);
	}
    
    final void attachSurface(){
        player.setDisplay(surfaceHolder);
		if (!isShowingLoading) {
			hideLoading();
		}
		if(playerState != 6){
			showVideoView();
		}
		hideContinueButton();
        showControls();
    }
    
    private void updateLayoutHook() {
    	
    }
    final void showLoading(){
    	loadingView.setVisibility(View.VISIBLE);
    }
    final void hideLoading(){
        loadingView.setVisibility(View.INVISIBLE);
    }
    final void setLoadingPercent(int percent){
    	loadingPercentView.setText(percent + "%");
    }
    final void showPlayFailed(){
    	resumePosition = getCurrentPosition();
    	hideLoading();
        hideContinueButton();
        hideLoading();
        playFailedView.setVisibility(View.VISIBLE);
    }
    private void showVideoView(){
    	videoView.setVisibility(View.VISIBLE);
    	playFailedView.setVisibility(View.INVISIBLE);
    }
    private void toggleControls(){
    	if(areControlsShown()){
    		// Flips the controller's visibility; showing it also re-arms the 5 s hide timeout.
    		hideControls();
    	}else{
    		showControls();
    	}
    }
    public void showControls(){
    	showControlsTimeout(5000);
    }
    
    final void showControlsTimeout(int timeout){
    	if(!controlsVisible){
    		updateProgress();
    		mediaController.setVisibility(View.VISIBLE);
            controlsVisible = true;
    	}
    	updatePlayButton();
    	// Message 6 is re-sent at once, and hideControls removes it. Message 5 waits for the
    	// timeout, and any pending one is dropped first so only the latest timeout counts.
    	uiHandler.removeMessages(6);
		uiHandler.sendEmptyMessage(6);
		Message msg = uiHandler.obtainMessage(5);
		// A timeout of 0 leaves any earlier pending message 5 in place and schedules no new one.
		if (timeout != 0) {
			uiHandler.removeMessages(5);
			uiHandler.sendMessageDelayed(msg, timeout);
		}
    }
    
    private boolean areControlsShown(){
    	return controlsVisible;
    }
    final void hideControls(){
    	if(controlsVisible){
    		uiHandler.removeMessages(6);
            mediaController.setVisibility(View.INVISIBLE);
            controlsVisible = false;
            // The continue button is hidden together with the controller.
            if (playContinueButton.getVisibility() == View.VISIBLE) {
                playContinueButton.setVisibility(View.INVISIBLE);
            }
    	}
    }
    final int getCurrentPosition(){
        int current = player.getCurrentPosition();
		// Negative player positions are clamped to 0.
		return current > 0 ? current : 0;
    }
    
    final int updateProgress() {
		// Returns 0 without touching the bar while the user drags the seek bar, so updates do not
		// fight the drag.
		if (isSeeking) {
			return 0;
		}
		final int position = player.getCurrentPosition();
		final int duration = player.getDuration();
		if (progressSeekBar != null) {
			if (duration > 0) {
				// Computed in long because 1000 * position overflows int beyond about 2,147,483
				// ms. Example: position 30,000 of duration 120,000 gives 250 of 1000.
				long pos = 1000L * position / duration;
				progressSeekBar.setProgress((int) pos);
				int percent = player.getBufferPercent();
				// The buffer percent (0 to 100) is multiplied by 10 to fit the 0 to 1000 range;
				// 45% becomes 450.
				progressSeekBar.setSecondaryProgress(percent * 10);
				if (totalTimeView != null) {
					totalTimeView.setText(formatTime(duration));
				}
				if (currentTimeView != null) {
					currentTimeView.setText(formatTime(position));
				}
			} else {
				progressSeekBar.setProgress(0);
				progressSeekBar.setSecondaryProgress(0);
				if (currentTimeView != null) {
					currentTimeView.setText(formatTime(0));
				}
			}
		}
		return position;
	}

	final void updatePlayButton() {
		if (playPauseButton == null) {
			return;
		}
		boolean playing = player.isPlaying();
		if (!isFirstLoad) {
			lessonIcon.setVisibility(View.INVISIBLE);
		}
		if (!isShowingLoading) {
			hideLoading();
		}
		if (playing) {
			playPauseButton.setImageResource(DrawableResources.btn_pause_vedio);
			playContinueButton.setVisibility(View.INVISIBLE);
			if (isShowingLoading) {
				// Playing clears the sticky loading flag, so later hideLoading calls take effect.
				hideLoading();
				isShowingLoading = false;
			}
		} else {
			playPauseButton.setImageResource(DrawableResources.btn_play_vedio);
			playContinueButton.setVisibility(View.VISIBLE);
		}
		// This final check overrides the branch above: the continue button never shows over the
		// failure or loading views.
		if (playFailedView.getVisibility() == View.VISIBLE || loadingView.getVisibility() == View.VISIBLE) {
			playContinueButton.setVisibility(View.INVISIBLE);
		}
	}

	private void handleBuffering() {
		if (player.isPrepared()) {
			// Resumes only a prepared player whose buffering has finished, by sending message 7
			// with no delay; otherwise it only logs.
			if (!isBufferFinished) {
				Log.d("player", "isBufferFinishAfterSeek is false");
			} else {
				playerHandler.removeMessages(7);
				playerHandler.sendEmptyMessage(7);
				updatePlayButton();
			}
		}
	}

	final String formatTime(int duration) {
		int seconds = duration / 1000;
		// minute holds the seconds field and min the minutes field. Example: 3,725,000 ms gives
		// "1:02:05", and 65,000 ms gives "01:05".
		int minute = seconds % 60;
		int min = seconds / 60 % 60;
		int hour = seconds / 3600;
		formatBuilder.setLength(0);
		if (hour > 0)
			return formatter.format("%d:%02d:%02d", hour, min, minute)
					.toString();
		else
			return formatter.format("%02d:%02d", min, minute).toString();
	}
	
    @Override
    public boolean onTouchEvent(MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Compares the touch y with the top bar's bottom edge and the bottom bar's top edge. A
            // hit there while the controls show re-arms their timeout; any other down touch
            // toggles them.
            if (isTouchOutsideBars(event) && areControlsShown()) {
                showControls();
            } else {
                toggleControls();
            }
        }
        // Every touch is consumed.
        return true;
    }
    
    private boolean isTouchOutsideBars(MotionEvent event){
    	return event.getY() < topBar.getBottom() || event.getY() > bottomBar.getTop();
    }
    
    final void postUiUpdate() {
    	// Posting through runOnUiThread lets player callbacks on other threads reach the UI.
    	runOnUiThread(new PlayErrorRunnable(this));
    }
    
    final void scheduleFakeProgress(){
    	Message msg;
		int percent = nextFakeProgress();
		// A value of 99 goes out as message 9 and anything lower as message 8. Each type removes
		// its pending copy first, so only one step of each kind is queued.
		if (percent == 99) {
			msg = uiHandler.obtainMessage(9);
			msg.arg1 = percent;
			uiHandler.removeMessages(9);
			uiHandler.sendMessageDelayed(msg, getFakeProgressDelay());
		} else {
			msg = uiHandler.obtainMessage(8);
			msg.arg1 = percent;
			uiHandler.removeMessages(8);
			uiHandler.sendMessageDelayed(msg, getFakeProgressDelay());
		}
    }
    

	private void removeFakeProgress(){
    	// Only message 8 is removed here; a queued message 9 stays.
    	uiHandler.removeMessages(8);
    }
    
    final void startPlayingVideo() {
		// Keeps the screen on while playing; onPause releases it.
		acquireWakeLock(this);
        setLoadingPercent(0);
        showLoading();
        videoView.setBackgroundColor(Color.TRANSPARENT);
        showPlayer();
        // The first load starts PlayPositionRunnable on a new thread. Later loads post loadingCode
        // to playerHandler, dropping a pending duplicate first.
        if (isFirstLoad) {
            new Thread(new PlayPositionRunnable(this)).start();
        } else {
        	playerHandler.removeMessages(loadingCode);
			playerHandler.sendEmptyMessage(loadingCode);
		}
    }
    
    final void openVideoFile(String file) {
		// Without a surface or a path nothing happens; the surface callback must have set
		// surfaceHolder first.
		if (TextUtils.isEmpty(file) || surfaceHolder == null) {
			return;
		}
		// state 7: opening file
		playerState = 7;
		pendingFilePath = file;
		// The previous playback is released before the callback is attached and the new file is
		// opened.
		player.release();
		sendBroadcast(new Intent("open_file_action"));
		player.setPlayerCallback(playerListener);
		// The outcome of open is announced as a broadcast, which the receivers registered in
		// onCreate pick up.
		if (!player.open(file, surfaceHolder, this)) {
			sendBroadcast(new Intent("open_file_failed_action"));
		} else {
			sendBroadcast(new Intent("open_file_success_action"));
		}
		if (resumePosition != 0) {
			player.seekTo(resumePosition);
			resumePosition = 0;
		}
        player.start();
	}
    
    
    private int nextFakeProgress() {
		int progress;
		// Above 95 the value freezes. Otherwise, each time it reaches targetPercent the target
		// rises by dropStep, which shrinks as progress grows, and is capped at 98.
		if (fakeProgress > 95) {
			progress = fakeProgress;
		} else {
			if (fakeProgress >= targetPercent) {
				if (fakeProgress > 90) {
					dropStep = 4;
				} else if (fakeProgress > 80) {
					dropStep = 5;
				} else if (fakeProgress > 70) {
					dropStep = 6;
				} else if (fakeProgress > 70) {
					dropStep = 7;
				} else if (fakeProgress > 40) {
					dropStep = 8;
				}
				targetPercent += dropStep;
				if (targetPercent > 98) {
					targetPercent = 98;
				}
			}
			// Picks a random value from the current value up to targetPercent inclusive. Example:
			// at 12 with target 20 it returns 12 to 20.
			fakeProgress = random.nextInt(targetPercent - fakeProgress + 1) + fakeProgress;
			if (fakeProgress > 99) {
				fakeProgress = 99;
			}
			progress = fakeProgress;
		}
		return progress;
	}

    private int getFakeProgressDelay() {
		int delay;
		if (fakeProgress > 90) {
			// The delay before the next fake step grows with progress. nextInt(300) adds 0 to 299
			// ms, so 85% waits 1500 to 1799 ms and 30% waits 300 to 599 ms.
			delay = random.nextInt(300) + 2000;
		} else if (fakeProgress > 80) {
			delay = random.nextInt(300) + 1500;
		} else if (fakeProgress > 70) {
			delay = random.nextInt(300) + 1000;
		} else if (fakeProgress > 60) {
			delay = random.nextInt(300) + 800;
		} else if (fakeProgress > 50) {
			delay = random.nextInt(300) + 700;
		} else if (fakeProgress > 40) {
			delay = random.nextInt(300) + 600;
		} else {
			delay = random.nextInt(300) + 300;
		}
		return delay;
	}
    
    private void setFinalProgress() {
        // On finish, above 90 shows 99%; otherwise a random value from 90 to 99 is shown.
        if (fakeProgress > 90) {
            setLoadingPercent(99);
        } else {
        	int percent = random.nextInt(10) + 90;
        	setLoadingPercent(percent);
        }
    }

    final void finishProgress() {
        setFinalProgress();
        // Stops further fake steps, so the percentage does not change after the final value.
        removeFakeProgress();
        if (!isShowingLoading) {
			hideLoading();
		}
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handleBack;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (player.isPlaying()) {
				backState = 0;
			} else {
				backState = 2;
			}
			canGoBack = true;
			// While buffering is unfinished, BACK goes straight to the default handling without
			// pausing or changing orientation.
			if (!isBufferFinished) {
				canGoBack = false;
				handleBack = super.onKeyDown(keyCode, event);
				break;
			}
			player.pause();
            // Pauses and forces portrait, then falls into the default case, so super.onKeyDown
            // runs exactly once on either path.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // falls through
		default:
			handleBack = super.onKeyDown(keyCode, event);
			break;
		}
		return handleBack;
	}

  	public void acquireWakeLock(Context context) {
  		if (wakeLock == null) {
  			PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
  			wakeLock = power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE, "edu_screen_on");
  			// Not reference-counted: one release undoes any number of acquires. The isHeld check
  			// also avoids redundant acquires.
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
    
  	
	final void onPayResult(int payType, int code) {
		Logger2.info(this, "payResultCallback result =" + code);
		// Logs the result, then hands it to the UI thread, since pay callbacks may arrive on other
		// threads.
		runOnUiThread(new PayResultRunnable(this, payType,code));
	}
	
	final void switchToVideoLayout() {
        findViewById(ViewIds.coursevideo).setVisibility(View.VISIBLE);
        findViewById(ViewIds.btn_exit2).setVisibility(View.GONE);
        // Gives the web page a weight of 2 with zero height, so it shares the vertical space with
        // the now visible video area.
        webViewContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2.0F));
    }
	
	final void startPayThread(String payInfo, String price) {
		// The pay request runs on a thread named "payThread", off the UI thread.
		new Thread(new AlipayResultRunnable(this, price, payInfo),
				"payThread").start();
	}
	
	private String buildTokenUrl(String taskUrl, String token) {
		if (TextUtils.isEmpty(taskUrl)) {
			return null;
		}
		Logger2.debug(this, "classId: %d", classId);
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("ticket", token));
		String query = URLEncodedUtils.format(parameters, "utf-8");
		// The taskUrl is used as-is with "?ticket=" appended; a token "a b" is form-encoded as
		// "ticket=a+b".
		String baseUrl = taskUrl + "?" + query;
		return baseUrl;
	}
	
	final int parseResultCode(String resultUrl) {
		int code = -1;
		if (StringUtils2.isEmpty(resultUrl)) {
			return code;
		}
		// Takes the text between the first "{" and the first "}"; for example "x{12}y" gives 12.
		// If the inner text is not an integer, -1 is returned after logging.
		String resultJson = resultUrl.substring(resultUrl.indexOf("{") + 1,resultUrl.indexOf("}"));
		try {
			code = Integer.parseInt(resultJson);
		} catch (Exception e) {
			Logger2.debug(this, "%s", e);
		}
		return code;
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: {
                // Request 1: a successful result with the multi-kick flag set shows a notice
                // dialog.
                if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("extra_multi_kick", false)) {
                    new CommonDialog.Builder(this).setMessage(StringRes.multi_kick_ntf)
                            .setRightButton(StringRes.common_ok, null).show();
                }
                break;

            }
            case 999: {
                if (resultCode == RESULT_OK) {
                    // Request 999: on success the page reloads with a fresh ticket.
                    webView.loadUrl(buildTokenUrl(url, YYSdkController.getToken()));
                }
                break;

            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
		}
	}
	
	public void onEvent(WXPayResultEvent event){
		// Event code 0 maps to 1 and also sets payStatus to 1, which lets startPlayback play. Code
		// -2 maps to 0, and any other code stays 2; all are reported with pay type 1.
		int code = 2;
		switch (event.code) {
		case 0:
			code = 1;
			payStatus = 1;
			break;
		case -2:
			code = 0;
			break;
		}
		Logger2.debug(this, "WXPay code: %d ", code);
		onPayResult(1, code);
	}
	
	protected boolean handleUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		// Links with the "yyeduapp" scheme are handed to an activity and this screen finishes;
		// every other URL loads in the same WebView, and true is always returned.
		if ("yyeduapp".equals(uri.getScheme())) {
			Intent intent = new Intent();
			intent.setData(uri);
			startActivity(intent);
			finish();
		} else {
			view.loadUrl(url);
		}
		return true;
	}
	
	protected void onLoadFailed(WebView view, int errorCode, String description, String failingUrl) {
		Logger2.error(this, "FailingUrl: %s ", failingUrl);
		if (lessonIcon.getVisibility() != View.VISIBLE) {
            lessonIcon.setVisibility(View.VISIBLE);
        }
		lessonIcon.setImageResource(DrawableResources.default_recordercourse_loading);
		webView.setVisibility(View.INVISIBLE);
		mediaController.setVisibility(View.INVISIBLE);
        playContinueButton.setVisibility(View.INVISIBLE);
        // 2: error state
        loadingLayout.setState(2);
        loadingLayout.setVisibility(View.VISIBLE);
        hasLoadError = true;
	}
}
