// Stand-in for the native media libraries (mediacodec, mediatrans, yycommonlib, medialibrary): no audio, video or network; it keeps each session's state (prepared, mic, voice, config) and answers 1 for success as the native side does.
package com.duowan.mobile.mediaproxy;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MediaNative {
	private static long nextContext = 1;
	private static final Set<String> loaded = new HashSet<String>();
	private static final Map<Long, Session> sessions = new HashMap<Long, Session>();
	private static final Set<String> links = new HashSet<String>();

	private static final class Session {
		boolean prepared;
		boolean micOpen;
		boolean voiceEnabled = true;
		final Map<Integer, Integer> config = new HashMap<Integer, Integer>();
	}

	private MediaNative() {
	}

	/** Stands for System.loadLibrary: the named library counts as loaded. */
	public static synchronized void loadLibrary(String name) {
		loaded.add(name);
	}

	public static synchronized boolean isLoaded(String name) {
		return loaded.contains(name);
	}

	public static synchronized long createContext() {
		return nextContext++;
	}

	/** Runs a task the media library queued; the stand-in queues none. */
	public static void runTask(long task) {
	}

	public static int loadTest() {
		return 0;
	}

	static synchronized long initMediaLibrary(int sdkVersion, byte[] libraryPath, byte[] username) {
		return createContext();
	}

	static int deinitMediaLibrary() {
		return 0;
	}

	static boolean setSpeakerVolume(int volume) {
		return true;
	}

	static int getSpeakerVolumeRange() {
		return 100;
	}

	static boolean setLoudspeakerStatus(boolean on) {
		return true;
	}

	static boolean setAudioDeviceObjects(Context context) {
		return true;
	}

	static synchronized int linkStream(long context, long group, long stream, boolean link) {
		String key = context + ":" + group + ":" + stream;
		if (link) {
			links.add(key);
		} else {
			links.remove(key);
		}
		return 0;
	}

	static synchronized boolean isLinked(long context, long group, long stream) {
		return links.contains(context + ":" + group + ":" + stream);
	}

	/**
	 * The session engine: data is the marshalled MediaInvoke payload (type first, then the
	 * arguments, little-endian). Create returns the new session; queries answer from the state.
	 */
	static synchronized long handleInvokeEvent(Object owner, long context, int type, byte[] data) {
		if (type == 1) {
			long ctx = createContext();
			sessions.put(ctx, new Session());
			return ctx;
		}
		Session s = sessions.get(context);
		if (s == null) {
			return 0;
		}
		ByteBuffer args = ByteBuffer.wrap(data == null ? new byte[0] : data).order(ByteOrder.LITTLE_ENDIAN);
		if (args.remaining() >= 4) {
			args.getInt();
		}
		switch (type) {
		case 2: // MIET_RELEASE
			sessions.remove(context);
			return 1;
		case 3: // MIET_PREPARE
			s.prepared = true;
			return 1;
		case 4: // MIET_UN_PREPARE
			s.prepared = false;
			s.micOpen = false;
			return 1;
		case 8: // MIET_OPEN_MIC
			s.micOpen = s.prepared;
			return s.micOpen ? 1 : 0;
		case 9: // MIET_CLOSE_MIC
			s.micOpen = false;
			return 1;
		case 10: // MIET_IS_MIC_OPENED
			return s.micOpen ? 1 : 0;
		case 6: // MIET_SWITCH_VOICE
			s.voiceEnabled = args.remaining() >= 1 && args.get() != 0;
			return 1;
		case 7: // MIET_IS_VOICE_ENABLED
			return s.voiceEnabled ? 1 : 0;
		case 305: // MIET_SET_COMMON_CONFIG
			if (args.remaining() >= 8) {
				s.config.put(args.getInt(), args.getInt());
			}
			return 1;
		case 306: // MIET_GET_COMMON_CONFIG
			if (args.remaining() >= 8) {
				int key = args.getInt();
				int def = args.getInt();
				Integer v = s.config.get(key);
				return v != null ? v : def;
			}
			return 0;
		default:
			return 1;
		}
	}
}
