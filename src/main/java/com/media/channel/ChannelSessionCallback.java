package com.media.channel;

/**
 * Receives the media engine's events: onPacket with the event code and its marshalled packet, and
 * onReady when a file playback has finished.
 */
public interface ChannelSessionCallback {
	void onPacket(int event, byte[] data);

	void onReady();
}
