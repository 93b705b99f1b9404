// Stand-in for the native audio jobs of the media library behind FilePlayer and FileRecorder: no device; a recording stays empty and a playback has no length.
package com.duowan.mobile.media;

final class MediaJobNative {
	private static long nextContext = 1;

	private MediaJobNative() {
	}

	private static synchronized long newContext() {
		return nextContext++;
	}

	static long MediaJobAudioPlayerCreate(Object player, byte[] filename, int mode) {
		return newContext();
	}

	static int MediaJobAudioPlayerReadUserData(long ctx) {
		return 0;
	}

	static int MediaJobAudioPlayerSetAvailableFileLength(int length, long ctx) {
		return 0;
	}

	static int MediaJobAudioPlayerPlay(int startPosition, int duration, long ctx) {
		return 0;
	}

	static int MediaJobAudioPlayerGetTotalDuration(long ctx) {
		return 0;
	}

	static int MediaJobAudioPlayerPause(long ctx) {
		return 0;
	}

	static int MediaJobAudioPlayerResume(long ctx) {
		return 0;
	}

	static int MediaJobAudioPlayerSeek(int offset, long ctx) {
		return 0;
	}

	static int MediaJobAudioPlayerStop(long ctx) {
		return 0;
	}

	static int MediaJobAudioPlayerRelease(long ctx) {
		return 0;
	}

	static long MediaJobAudioRecorderCreate(Object recorder, byte[] filename, int maxDuration, int uid) {
		return newContext();
	}

	static int MediaJobAudioRecorderStart(long ctx) {
		return 0;
	}

	static int MediaJobAudioRecorderStop(long ctx) {
		return 0;
	}

	static int MediaJobAudioRecorderRelease(long ctx) {
		return 0;
	}

	/**
	 * Always 0 here, since this stub records no audio; a recorder on a device reports the length
	 * it took.
	 */
	static int MediaJobAudioRecorderGetRecordDuration(long ctx) {
		return 0;
	}
}
