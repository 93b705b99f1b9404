/*
 * Decodes the event-102 packet describing a video stream: a 64-bit timestamp, then width, height,
 * bitrate, fps and codec as ints, in that order after super.unmarshall.
 */
package com.media.channel;

/**
 * Event 102: a video stream's size, bitrate, frame rate and codec.
 */
public class VideoStreamInfo extends ResultPacket {
	public long timestamp = 0;
	public int width = 0;
	public int height = 0;
	public int bitrate = 0;
	public int fps = 0;
	public int codec = 0;

	public VideoStreamInfo() {
		this.result = 102;
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		// The timestamp is the only 64-bit field, and the five int pops that follow rely on it
		// being read first.
		this.timestamp = this.popInt64();
		this.width = this.popInt();
		this.height = this.popInt();
		this.bitrate = this.popInt();
		this.fps = this.popInt();
		this.codec = this.popInt();
	}

	@Override
	public String toString() {
		return "timestamp: " + timestamp + " " + "width: " + width + " " + "height: " + height + " " + "bitrate: " + bitrate + " " + "fps: " + fps + " " + "codec: " + codec;
	}
}
