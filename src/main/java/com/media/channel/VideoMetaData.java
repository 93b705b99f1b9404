/*
 * Decodes the event-100 packet for one video frame: a 64-bit timestamp, then sequence and size as
 * ints, popped in that order after super.unmarshall loads the bytes.
 */
package com.media.channel;

/**
 * Event 100: a video frame's meta data.
 */
public class VideoMetaData extends ResultPacket {
	public long timestamp = 0;
	public int sequence = 0;
	public int size = 0;

	public VideoMetaData() {
		this.result = 100;
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.timestamp = this.popInt64();
		this.sequence = this.popInt();
		this.size = this.popInt();
	}

	@Override
	public String toString() {
		return "timestamp: " + timestamp + " " + "sequence: " + sequence + " " + "size: " + size;
	}
}
