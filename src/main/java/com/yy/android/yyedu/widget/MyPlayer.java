/*
 * Wraps a MediaPlayer in an inflated layout that has a play/pause button, a seek bar and a time
 * label, and keeps the three in step. setPlayFile must be called first. It releases any earlier
 * player through doClose, prepares a new one synchronously and records the path, which is what
 * isFileLoaded tests. doPlay, doPause and doStop drive the player, set the button image and notify
 * the listener. While playing, mUpdateTask reposts itself every 100 ms to move the seek bar by
 * percent of duration. Dragging the seek bar pauses playback, seeks by percent, and resumes only
 * if it was playing before.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 自定义播放器界面控件类
 */
public class MyPlayer extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

	private static final String TAG = "MyPlayer";

	private SeekBar mSeekbar = null;
	MyPlayButton mButtonPlay = null;
	private TextView mTextPlayTimer = null;

	MediaPlayer mPlayer = null;
	
	IMyPlayerStateChangeListener mListenerPlayerStateChanged = null;
	
    private View myPlayerView = null;
    
    /**
     * Records whether playback was running when a seek-bar drag began, so onStopTrackingTouch
     * resumes only in that case.
     */
    private boolean playingBeforeTracking = false;
    /**
     * Non-null only after a successful setPlayFile; isFileLoaded and getState rely on it, and
     * doClose resets it.
     */
    private String mPlayingFilename = null;

	private Context context;
    
	public MyPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		Log.i(TAG, "MyPlayer init");

		// In the layout editor this returns before inflating, so every view field stays null and
		// methods that touch them would throw there.
		if (isInEditMode()) {
			return;
		}

		LayoutInflater.from(context).inflate(LayoutIds.widget_soundplayer, this,
				true);
        
		myPlayerView = findViewById(ViewIds.my_player);

		mSeekbar = (SeekBar) findViewById(ViewIds.progress_player);
		mSeekbar.setOnSeekBarChangeListener(this);
		
		mButtonPlay = (MyPlayButton) findViewById(ViewIds.button_player_play_pause);
		mButtonPlay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d(TAG, "player button clicked");
				// A button state equal to the pause constant means a click pauses; any other state
				// starts or resumes. The listener is notified twice per click: first from doPause
				// or doPlay with false, then here with the button's new state and true.
				if(mButtonPlay.getState().equals(MyPlayerPlayState.EState_Pause)) {
					doPause();
				} else {
					doPlay();
				}
				if(mListenerPlayerStateChanged != null) 
					mListenerPlayerStateChanged.onPlayStateChanged(mButtonPlay.getState(), true);
			}
		});

		mTextPlayTimer = (TextView) findViewById(ViewIds.text_player_time);
	}
	
	/**
	 * 设置按钮的可见性
	 * @param visible true:可见,false:不可见
	 */
	public void setButtonVisible(boolean visible) {
		mButtonPlay.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * 把默认的背景去掉
	 */
	public void setMyPlayerBackground()
	{
		myPlayerView.setBackgroundDrawable(null);
	}
	
	public void setPlayerStateChangeListener(
			IMyPlayerStateChangeListener listener) {
		this.mListenerPlayerStateChanged = listener;
	}
	
	public String getState() {
		// Unloaded overrides whatever the button holds until a file is set.
		return !isFileLoaded() ? MyPlayerPlayState.EState_Unloaded : mButtonPlay.getState();
	}
	
	final boolean isFileLoaded() {
		return mPlayingFilename != null;
	}

	/**
	 * 加载播放文件
	 * 
	 * @param filepath
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	public boolean setPlayFile(String filepath)
			throws IllegalArgumentException, IllegalStateException, IOException {

		/**
		 * sanity checking
		 */
		if (null == filepath || 0 >= filepath.length()) {
			Log.e(TAG, "filename required");
			return false;
		}

		/**
		 * unload file
		 */
		doClose();

		/**
		 * load file to be play
		 */
		mPlayer = new MediaPlayer();
		mPlayer.reset();
		// A missing path throws FileNotFoundException here, after mPlayer was created but before
		// the path is recorded; doClose's else branch releases such a player on the next load.
		File file = new File(filepath);  
	    FileInputStream is = new FileInputStream(file);  
	    try {
	        // The stream is closed in finally whether prepare succeeds or throws; prepare is
	        // synchronous, so getDuration is valid right after.
	        mPlayer.setDataSource(is.getFD());  
	        mPlayer.prepare();
	    } finally {
	        is.close();
	    }
		

        // Shows the total length before playback starts, e.g. 125000 ms gives "02:05".
        setPlayPos(mPlayer.getDuration());
        
		mPlayer.setLooping(false);
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				Log.d(TAG, "onCompletion");
				// Same steps as doStop but without the pause and rewind, as a completed player starts
				// again from the beginning.
				if (isFileLoaded()) {
					Log.d(TAG, "doStop");
					if (null != mPlayer && mPlayer.isPlaying()) {
						setPlayPos(mPlayer.getDuration());
					}
					removeUpdateTask();
					setPlayPosSeekbar(0);
					mButtonPlay.setStateImage("play");
					if(mListenerPlayerStateChanged != null)
						mListenerPlayerStateChanged.onPlayStateChanged(MyPlayerPlayState.EState_Stop, false);
					
				}
			}
		});

		// Set only after prepare succeeded, so a failed load leaves isFileLoaded false.
		mPlayingFilename = filepath;

		return true;
	}
	
	
    public boolean doPlay() {

        // Without a loaded file nothing changes and false is returned.
        if (!isFileLoaded()) {
            Log.e(TAG, "midia source filepath not set, please call setPlayFile(filename) first");
            return false;
        }

        Log.d(TAG, "doPlay");
        if(null != mPlayer && !mPlayer.isPlaying()) {
            // play start\resume
            mPlayer.start();
        }
        mButtonPlay.setStateImage("pause");
        // Starts the polling loop that moves the seek bar and time label.
        setupUpdateTask();
        if(mListenerPlayerStateChanged != null)
			mListenerPlayerStateChanged.onPlayStateChanged(MyPlayerPlayState.EState_Play, false);
        
        return true;
    }

	public void doPause() {
		if (isFileLoaded()) {
			Log.d(TAG, "doPause");
			if (null != mPlayer && mPlayer.isPlaying()) {
				mPlayer.pause();
			}
			// Stops polling so the label and seek bar stay at the paused position.
			removeUpdateTask();
			mButtonPlay.setStateImage("play");
			if(mListenerPlayerStateChanged != null)
				mListenerPlayerStateChanged.onPlayStateChanged(MyPlayerPlayState.EState_Pause, false);
		}
	}

	public void doStop() {
		if (isFileLoaded()) {
			Log.d(TAG, "doStop");
			if (null != mPlayer && mPlayer.isPlaying()) {
				mPlayer.pause();
				mPlayer.seekTo(0);
				setPlayPos(mPlayer.getDuration());
			}
			removeUpdateTask();
			setPlayPosSeekbar(0);
			mButtonPlay.setStateImage("play");
			if(mListenerPlayerStateChanged != null)
				mListenerPlayerStateChanged.onPlayStateChanged(MyPlayerPlayState.EState_Stop, false);
		}
	}

	final void setupUpdateTask() {
		// Each run of mUpdateTask posts this again, so one call starts a loop that only
		// removeUpdateTask or a null mPlayer ends.
		postDelayed(mUpdateTask, 100);
	}

	final void removeUpdateTask() {
		removeCallbacks(mUpdateTask);
	}

	/**
	 * Formats milliseconds as [h:]mm:ss with hours only when nonzero, e.g. 3725000 ms gives hour
	 * 1, min (3725-3600)/60 = 2, second 3725 % 60 = 5, so "1:02:05".
	 */
	final void setPlayPos(int millis) {

		int curMillis = millis;
		int hour = curMillis / 1000 / 3600;
		int min = (curMillis / 1000 - (hour * 3600)) / 60;
		int second = curMillis / 1000 % 60;
		String textTime = (hour > 0 ? hour + ":" : "")
				+ String.format("%02d", min) + ":"
				+ String.format("%02d", second);
		mTextPlayTimer.setText(textTime);
	}
	
	final void setPlayPosSeekbar(int progress) {
		mSeekbar.setProgress(progress);
	}
	
	public void doClose() {
		// The listener hears Unloaded both before and after the player is released; nulling
		// mPlayer also ends mUpdateTask's loop at its next run.
		if (isFileLoaded()) {
			if(mListenerPlayerStateChanged != null) 
				mListenerPlayerStateChanged.onPlayStateChanged(MyPlayerPlayState.EState_Unloaded, false);
			mPlayer.release();
			mPlayer = null;
			mPlayingFilename = null;
            if(mListenerPlayerStateChanged != null) 
				mListenerPlayerStateChanged.onPlayStateChanged(MyPlayerPlayState.EState_Unloaded, false);
		} else if (null != mPlayer) {
			// A player whose prepare threw holds no file but is released all the same.
			mPlayer.release();
			mPlayer = null;
		}
	}
	
	/**
	 * 播放进度条 UI update task
	 */
	private Runnable mUpdateTask = new Runnable() {
		public void run() {
			// Reposting continues while a player exists even when it is not playing; only a null
			// player ends the loop here.
			if (null != mPlayer) {
				if (mPlayer.isPlaying()) {
					int curMillis = mPlayer.getCurrentPosition();
					// Integer percent of duration, e.g. 30000 of 120000 ms gives 25.
					int progress = curMillis * 100 / mPlayer.getDuration();
					setPlayPos(curMillis);
					setPlayPosSeekbar(progress);
				}
				setupUpdateTask();
			}
		}
	};

	/**
	 * 拖动进度条播放
	 * @param progress 拖动的位置占整个进度条的百分比
	 */
	public void doSeek(int progress) {
		if (isFileLoaded() && null != mPlayer) {
			int total = mPlayer.getDuration();
			// Multiplying before dividing keeps integer precision, e.g. progress 25 of 200000 ms
			// seeks to 50000.
			int seekPos = total * progress / 100;
			Log.d(TAG, "doSeek(" + progress + ", " + seekPos + ")");
			mPlayer.seekTo(seekPos);
		}
	}



	/**
	 * Code-only construction delegates with null attributes, so the same inflation runs.
	 */
	public MyPlayer(Context context) {
		this(context, null);
	}

	public void enable() {
		mButtonPlay.setClickable(true);
		mButtonPlay.setEnabled(true);
		mSeekbar.setClickable(true);
		mSeekbar.setEnabled(true);
	}

	public void disable() {
		mButtonPlay.setClickable(false);
		mButtonPlay.setEnabled(false);
		// Pauses only when the button is in its pause state; enable does not resume playback.
		if(mButtonPlay.getState().equals(MyPlayerPlayState.EState_Pause)) {
			doPause();
		}
		mSeekbar.setClickable(false);
		mSeekbar.setEnabled(false);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only drags seek; progress set by mUpdateTask through setPlayPosSeekbar must not seek the
		// player again.
		if (fromUser) {
			doSeek(progress);
			if (null != mPlayer) {
				int total = mPlayer.getDuration();
				// Recomputes doSeek's target to update the label at once, since polling is stopped
				// during a drag.
				int seekPos = total * progress / 100;
				setPlayPos(seekPos);
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if(null != mPlayer) {
			// Without a player the earlier value stays; doPause below does nothing when no file is
			// loaded.
			playingBeforeTracking = mPlayer.isPlaying();
		}
		doPause();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if(playingBeforeTracking) {
			doPlay();
		}
	}
	
}
