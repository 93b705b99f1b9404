// Stand-in for the native LAME library (libmp3lame) behind lame.Encoder: it writes silent MPEG audio Layer III frames (32 kbps, mono) that cover the samples handed in.
package com.velrono.garage.android.lame;

import java.util.HashMap;
import java.util.Map;

final class LameNative {
	private static final int[] RATES = {44100, 48000, 32000, 22050, 24000, 16000, 11025, 12000, 8000};
	private static final Map<Integer, int[]> encoders = new HashMap<Integer, int[]>();
	private static int nextHandle = 1;

	private LameNative() {
	}

	/** Each encoder is {sample rate index, pending samples}. */
	static synchronized int init(int inSampleRate, int channels, int outSampleRate, int outBitrate, int quality) {
		int best = 0;
		for (int i = 1; i < RATES.length; i++) {
			if (Math.abs(RATES[i] - outSampleRate) < Math.abs(RATES[best] - outSampleRate)) {
				best = i;
			}
		}
		int handle = nextHandle++;
		encoders.put(handle, new int[] {best, 0});
		return handle;
	}

	static synchronized int encode(int handle, short[] left, short[] right, int samples, byte[] mp3buf) {
		int[] enc = encoders.get(handle);
		if (enc == null) {
			return -3;
		}
		enc[1] += Math.max(samples, 0);
		int perFrame = enc[0] < 3 ? 1152 : 576;
		int written = 0;
		while (enc[1] >= perFrame) {
			int n = writeFrame(enc[0], mp3buf, written);
			if (n < 0) {
				return -1;
			}
			written += n;
			enc[1] -= perFrame;
		}
		return written;
	}

	/** samples counts per channel, as for encode. */
	static int encodeInterleaved(int handle, short[] pcm, int samples, byte[] mp3buf) {
		return encode(handle, pcm, pcm, samples, mp3buf);
	}

	static synchronized int flush(int handle, byte[] mp3buf) {
		int[] enc = encoders.get(handle);
		if (enc == null) {
			return -3;
		}
		if (enc[1] == 0) {
			return 0;
		}
		enc[1] = 0;
		return writeFrame(enc[0], mp3buf, 0);
	}

	static synchronized void close(int handle) {
		encoders.remove(handle);
	}

	/** One frame with all-zero side info and main data, which decodes to silence. */
	private static int writeFrame(int rateIndex, byte[] buf, int off) {
		int version = rateIndex / 3; // 0 MPEG-1, 1 MPEG-2, 2 MPEG-2.5
		int length = (version == 0 ? 144 : 72) * 32000 / RATES[rateIndex];
		if (buf == null || off + length > buf.length) {
			return -1;
		}
		java.util.Arrays.fill(buf, off, off + length, (byte) 0);
		buf[off] = (byte) 0xFF;
		buf[off + 1] = (byte) (version == 0 ? 0xFB : version == 1 ? 0xF3 : 0xE3);
		buf[off + 2] = (byte) (((version == 0 ? 1 : 4) << 4) | ((rateIndex % 3) << 2));
		buf[off + 3] = (byte) 0xC0;
		return length;
	}
}
