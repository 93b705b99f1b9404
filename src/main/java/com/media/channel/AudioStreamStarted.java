/*
 * Decodes the event-105 packet, whose only field is a 64-bit stream id popped after
 * super.unmarshall loads the bytes.
 */
package com.media.channel;

/**
 * Event 105: a speaker's audio stream started.
 */
public class AudioStreamStarted extends ResultPacket {
	public long streamId = 0;

	public AudioStreamStarted() {
		this.result = 105;
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.streamId = this.popInt64();
	}

	@Override
	public String toString() {
		return "streamId: " + streamId;
	}
}
