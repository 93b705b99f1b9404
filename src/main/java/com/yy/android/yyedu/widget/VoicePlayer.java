/*
 * A view with an icon and a duration label that downloads and plays an MP3 from a URL when tapped.
 * A tap either toggles the clip already loaded for the same URL or starts a download thread; on
 * completion the file is loaded into a MediaPlayer and started if requirePlay is set. The
 * MediaPlayer and current URL are static, so every instance shares one player and one record of
 * which URL it holds. VoicePlayerController remembers the instance tapped last so a tap on another
 * one stops it first, and icon animations triggered from player callbacks go through a Handler.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.audio.DownloadInfo;
import com.yy.android.yyedu.audio.DownloadListener;
import com.yy.android.yyedu.audio.Mp3DownloadThread;
import com.yy.android.yyedu.util.AppPathHelper;

import java.io.File;
import java.io.IOException;

public class VoicePlayer extends LinearLayout implements DownloadListener {

	ImageView voiceImageView;
	private TextView voiceLength;
	static MediaPlayer mediaPlayer;
	private Mp3DownloadThread mDownloadThread;
	boolean playing = false;
	boolean prepared = false;
	boolean requirePlay = false;
	private AnimationDrawable anim;
	private static final int MSG_START_PLAYING = 1;
	private static final int MSG_START_LOADING = 2;
	private static final int MSG_STOP_PLAYING = 3;
	private static final int MSG_STOP_LOADING = 4;
	private View view;
	String mUrl;

	static String sCurrentUrl;

	private static final int ANIM_TYPE_LOADING = 1;

	private static final int ANIM_TYPE_PLAYING = 2;

	public VoicePlayer(Context context, AttributeSet set) {
		super(context, set);
		// Creating any instance clears the shared URL, so the next tap on any player downloads
		// again instead of reusing the shared player's clip.
		sCurrentUrl = null;
		LayoutInflater.from(context).inflate(LayoutIds.voice_palyer_layout, this, true);

		view = findViewById(ViewIds.voice_view);
		voiceImageView = (ImageView) findViewById(ViewIds.image_voice);
		voiceLength = (TextView) findViewById(ViewIds.voice_length);
		
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Tapping a different instance from the one registered last stops that one's
				// download and playback before this tap is handled.
				if(!VoicePlayerController.getInstance().isSameVoicePlayer(VoicePlayer.this)){
					VoicePlayerController.getInstance().stop();
				}
				if (!TextUtils.isEmpty(mUrl)) {
					Logger2.debug(this, "VoicePlayer Url: %s sCurrentUrl: %s ",mUrl,sCurrentUrl);
					try {
						// Same URL as the shared player holds: if prepared, toggle pause or
						// resume; if still downloading (prepared false), the tap only re-registers
						// this instance.
						if (mUrl.equals(sCurrentUrl)) {
							if (prepared && mediaPlayer != null) {
								if (mediaPlayer.isPlaying()) {
									stopPlaying();
								} else {
									mediaPlayer.start();
									if (onVoicePlayListener != null) {
										onVoicePlayListener.onStartPlay(VoicePlayer.this);
									}
									startAnim(ANIM_TYPE_PLAYING, voiceImageView);
								}
							}
						} else {
							// requirePlay tells onPrepared to start playback as soon as the
							// downloaded file is ready.
							requirePlay = true;
							startPlay(mUrl);
						}
					} catch (IOException e) {
						e.printStackTrace();
						startAnim(ANIM_TYPE_LOADING, voiceImageView);
						requirePlay = true;
					} 
					// Every tap with a non-empty URL registers this instance as current, including
					// a tap that pauses.
					VoicePlayerController.getInstance().start(VoicePlayer.this);
				}
			}
		});
	}
	
	
	/**
	 * Only stores the URL; nothing is downloaded or loaded until the view is tapped.
	 */
	public void setDataSource(String url) throws IllegalArgumentException, SecurityException,
			IllegalStateException, IOException {
		mUrl = url;
	}

	/**
	 * Maps the four message codes to starting or stopping the loading or playing animation on the
	 * icon.
	 */
	Handler mAnimHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_START_PLAYING:
				startAnim(ANIM_TYPE_PLAYING, voiceImageView);
				break;
			case MSG_START_LOADING:
				startAnim(ANIM_TYPE_LOADING, voiceImageView);
				break;
			case MSG_STOP_PLAYING:
				stopAnim(ANIM_TYPE_PLAYING, voiceImageView);
				break;
			case MSG_STOP_LOADING:
				stopAnim(ANIM_TYPE_LOADING, voiceImageView);
				break;
			default:
				super.handleMessage(msg);
			}
		}
	};

	final synchronized void startPlay(String url) throws IOException {
		if (!TextUtils.isEmpty(url)) {
			// The shared URL is set before the download finishes, so a second tap meanwhile takes
			// the same-URL branch and, with prepared false, does nothing.
			sCurrentUrl = url;
			prepared = false;
			DownloadInfo info = new DownloadInfo();
			info.url = url;
			// Every download writes to this one path, so a new download replaces the previous clip
			// on disk.
			info.filePath = AppPathHelper.getUserDir() + "/mtmp.mp3";
			mDownloadThread = new Mp3DownloadThread(YYEduApplication.getAppContext(), info);
			mDownloadThread.setListener(VoicePlayer.this);
			mDownloadThread.start();
		}
	}

	public void setVoiceLength(int length) {
		if (voiceLength != null) {
			voiceLength.setText(length + "''");
			voiceLength.setVisibility(VISIBLE);
		}
	}

	/**
	 * Pause then seekTo(0) keeps the player prepared, so a later start() plays from the beginning
	 * without another prepare; the animation is reset even when nothing was playing.
	 */
	public void stopPlaying() {
		if (mediaPlayer != null && (mediaPlayer.isPlaying())) {
			mediaPlayer.pause();
			mediaPlayer.seekTo(0);
			playing = false;
		}
		stopAnim(ANIM_TYPE_PLAYING, voiceImageView);
	}

	/**
	 * AnimationDrawable.start does nothing while already running, so stop comes first to restart
	 * from the first frame.
	 */
	final void startAnim(int animType, ImageView view) {
		switch (animType) {
		case ANIM_TYPE_LOADING:
			view.setBackgroundResource(DrawableResources.teacher_voice_loading);
			break;
		case ANIM_TYPE_PLAYING:
			view.setBackgroundResource(DrawableResources.anim_voice_player);
			break;
		}
		anim = (AnimationDrawable) view.getBackground();
		anim.stop();
		anim.start();
	}

	/**
	 * Does nothing until some animation has been started; otherwise restores the drawable for the
	 * type and freezes it on frame 0.
	 */
	final void stopAnim(int animType, ImageView view) {
		if (anim != null && view != null) {
			switch (animType) {
			case ANIM_TYPE_LOADING:
				view.setBackgroundResource(DrawableResources.teacher_voice_loading);
				break;
			case ANIM_TYPE_PLAYING:
				view.setBackgroundResource(DrawableResources.anim_voice_player);
				break;
			}
			anim = (AnimationDrawable) view.getBackground();
			anim.stop();
			anim.selectDrawable(0);
		}
	}

	/**
	 * @Description: 下载开始
	 */
	@Override
	public void onStart(long totalBytes) {

	}

	/**
	 * @Description: 下载进度
	 */
	@Override
	public void onProgress(long downloadedBytes, long totalBytes) {

	}

	/**
	 * @Description: 下载完成，播放已下载的文件
	 * @param info 下载信息
	 */
	@Override
	public void onComplete(DownloadInfo info) {
		Logger2.debug(this, "VoicePlayer File download complete : %s url: %s ", info.filePath,info.url);
		File file = new File(info.filePath);
		// If the downloaded file is missing, nothing is loaded and requirePlay stays set.
		if (file.exists()) {
			Logger2.debug(this, "VoicePlayer MediaPlayer Start play file path: %s ", info.filePath);
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
			} else {
				mediaPlayer = new MediaPlayer();
			}

			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer player) {
					Logger2.debug(this, "VoicePlayer android.media.MediaPlayer.OnPreparedListener.onPrepared - 1");
					prepared = true;
					if (requirePlay) {
						Logger2.debug(this, "VoicePlayer android.media.MediaPlayer.OnPreparedListener.onPrepared - 2");
						mediaPlayer.start();
						if (onVoicePlayListener != null) {
							onVoicePlayListener.onStartPlay(VoicePlayer.this);
						}
						mAnimHandler.sendEmptyMessage(MSG_START_PLAYING);
						requirePlay = false;
					}
				}
			});
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					playing = false;
					mAnimHandler.sendEmptyMessage(MSG_STOP_PLAYING);
				}
			});

			// reset returns the shared player to the idle state, the only state in which
			// setDataSource is accepted, whether it was new, stopped or already prepared.
			mediaPlayer.reset();
			try {
				
				mediaPlayer.setDataSource(info.filePath);
				// A failed load clears the shared URL, so the next tap starts a fresh download
				// instead of waiting on an unprepared player.
				mediaPlayer.prepare();
			} catch (Exception e) {
				Logger2.error(VoicePlayer.this, e);
				sCurrentUrl = null;
			}
		}
	}

	/**
	 * @Description: 下载失败
	 * @param info 下载信息
	 */
	@Override
	public void onFail(DownloadInfo info) {
		Logger2.warn(this, "Download mp3 fail url: %s", info.url);
		// Clearing the shared URL makes the next tap on this URL download again.
		sCurrentUrl = null;
	}
	
	/**
	 * Cancels this instance's latest download thread, if one was started.
	 */
	public void exitDownloadThread()
	{
		if(mDownloadThread != null){
			mDownloadThread.cancel();
		}
	}
	
	OnVoicePlayListener onVoicePlayListener;
	
	public void setOnVoicePlayListener(OnVoicePlayListener listener) {
		onVoicePlayListener = listener;
	}
	
	public interface OnVoicePlayListener {

		void onStartPlay(VoicePlayer player);
	}

}
