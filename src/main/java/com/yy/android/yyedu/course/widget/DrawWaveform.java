package com.yy.android.yyedu.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yy.android.yyedu.course.Drawable2;
import com.yy.android.yyedu.course.controller.ChannelVideoController;
import com.yy.android.yyedu.course.models.UserAudioVolume;

import java.util.List;

/**
 * Volume meter of the speaker on the podium: while running it reads the speaker's last volume
 * from the video controller every 100 ms and shows it as one of ten levels (micwaveform0 to 9).
 * A volume not heard for a second counts as silence; uid -2 shows silence.
 */
public class DrawWaveform extends ImageView {

	private static final long REFRESH_MS = 100L;
	private static final long SILENCE_AFTER_MS = 1000L;

	private ChannelVideoController videoController;
	private volatile long platformUid;
	private volatile boolean run;

	private final Runnable refresh = new Runnable() {
		@Override
		public void run() {
			if (!run) {
				return;
			}
			setImageResource(Drawable2.micwaveform0 + level());
			postDelayed(this, REFRESH_MS);
		}
	};

	public DrawWaveform(Context context) {
		super(context);
	}

	public DrawWaveform(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addChannelVoiceControl(ChannelVideoController videoController) {
		this.videoController = videoController;
	}

	public void setplatformUserUid(long platformUid) {
		this.platformUid = platformUid;
	}

	public void setStart(long platformUid) {
		this.platformUid = platformUid;
		if (!run) {
			run = true;
			post(refresh);
		}
	}

	public void setStop() {
		run = false;
		removeCallbacks(refresh);
		setImageResource(Drawable2.micwaveform0);
	}

	public boolean isRun() {
		return run;
	}

	/** 0 to 9 from a volume of 0 to 100. */
	private int level() {
		if (videoController == null) {
			return 0;
		}
		List<UserAudioVolume> volumes = videoController.getAllVolume();
		for (int i = 0; i < volumes.size(); i++) {
			UserAudioVolume volume = volumes.get(i);
			if (volume.uid == platformUid) {
				if (System.currentTimeMillis() - volume.volumeTime > SILENCE_AFTER_MS) {
					return 0;
				}
				return Math.max(0, Math.min(9, volume.volume / 10));
			}
		}
		return 0;
	}
}
