/*
 * Process-wide singleton that remembers the VoicePlayer tapped last, so a tap on another player
 * can stop the earlier one's download and playback; getInstance creates it once using
 * double-checked locking.
 */
package com.yy.android.yyedu.widget;

public class VoicePlayerController {

	private static VoicePlayerController me;

	public static VoicePlayerController getInstance() {
		if (null == me) {
			synchronized (VoicePlayerController.class) {
				if (null == me) {
					me = new VoicePlayerController();
				}
			}
		}
		return me;
	}

	private VoicePlayerController() {
	}

	private VoicePlayer mVoicePlayer;

	public void start(VoicePlayer voicePlayer) {
		mVoicePlayer = voicePlayer;
	}

	public boolean isSameVoicePlayer(VoicePlayer voicePlayer) {
		if (mVoicePlayer == voicePlayer) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The reference is cleared, so further stop calls do nothing until start registers a player
	 * again.
	 */
	public void stop() {
		if (mVoicePlayer != null) {
			mVoicePlayer.exitDownloadThread();
			mVoicePlayer.stopPlaying();
			mVoicePlayer = null;
		}
	}

}
