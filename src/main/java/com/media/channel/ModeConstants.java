package com.media.channel;

/**
 * Link modes reported by the audio and video link status packets.
 */
public class ModeConstants {
	public static final int MODE_NORMAL = 0;
	public static final int MODE_RELAY = 1;
	public static final int MODE_P2P = 2;
}
