/*
 * Decodes the media event packet with code 107 into a 64-bit id followed by an int value, both
 * popped in that order after super.unmarshall loads the bytes.
 */
package com.media.channel;

/**
 * Event 107: a user's audio volume while playing.
 */
public class AudioPlayEvent extends ResultPacket {
	public long id = 0;
	public int value = 0;

	public AudioPlayEvent() {
		this.result = 107;
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.id = this.popInt64();
		this.value = this.popInt();
	}

	@Override
	public String toString() {
		return "id: " + id + " " + "value: " + value;
	}
}
