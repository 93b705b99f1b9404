/*
 * Decodes the event-101 packet into a 64-bit timestamp followed by an int value, popped in that
 * order after super.unmarshall loads the bytes.
 */
package com.media.channel;

/**
 * Event 101: no video has arrived.
 */
public class NoVideoEvent extends ResultPacket {
	public long timestamp = 0;
	public int value = 0;

	public NoVideoEvent() {
		this.result = 101;
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.timestamp = this.popInt64();
		this.value = this.popInt();
	}

	@Override
	public String toString() {
		return "timestamp: " + timestamp + " " + "value: " + value;
	}
}
