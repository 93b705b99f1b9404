/*
 * Wraps one native encoder session identified by an int handle: the package-private constructor
 * opens it from an EncoderSettings, each public method passes the handle plus any caller arrays
 * and counts to a matching static LameNative call, the encode and flush methods return the native
 * int result unchanged, and release hands the handle to close.
 */
package com.velrono.garage.android.lame;

public class Encoder {

	/**
	 * Set once in the constructor from LameNative.init and passed to every later call; being
	 * final, nothing here changes it after release.
	 */
	private final int handle;

	Encoder(EncoderSettings param) {
		handle = init(param.inSampleRate, param.channels,
				param.outSampleRate, param.outBitrate, param.quality,
				param.title, param.artist, param.album, param.year,
				param.comment);
	}

	public int encodeStereo(short[] left, short[] right, int samples, byte[] mp3buf) {
		return encode(handle, left, right, samples, mp3buf);
	}

	public int encodeInterleaved(short[] pcm, int samples, byte[] mp3buf) {
		return encodeBufferInterleaved(handle, pcm, samples, mp3buf);
	}

	public int flushRemaining(byte[] mp3buf) {
		return flush(handle, mp3buf);
	}

	public void release() {
		close(handle);
	}

	private static int init(int inSampleRate, int channel,
			int outSampleRate, int outBitrate, int quality, String title,
			String artist, String album, String year, String comment) {
		return LameNative.init(inSampleRate, channel, outSampleRate, outBitrate, quality);
	}

	private static int encode(int handle, short[] left, short[] right, int samples,
			byte[] mp3buf) {
		return LameNative.encode(handle, left, right, samples, mp3buf);
	}

	private static int encodeBufferInterleaved(int handle, short[] pcm, int samples,
			byte[] mp3buf) {
		return LameNative.encodeInterleaved(handle, pcm, samples, mp3buf);
	}

	private static int flush(int handle, byte[] mp3buf) {
		return LameNative.flush(handle, mp3buf);
	}

	private static void close(int handle) {
		LameNative.close(handle);
	}
}
