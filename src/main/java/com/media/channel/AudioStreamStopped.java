/*
 * Decodes the event-106 packet, whose only field is a 64-bit stream id popped after
 * super.unmarshall loads the bytes.
 */
package com.media.channel;

/**
 * Event 106: a speaker's audio stream stopped.
 */
public class AudioStreamStopped extends ResultPacket {
	public long streamId = 0;

	public AudioStreamStopped() {
		this.result = 106;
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
