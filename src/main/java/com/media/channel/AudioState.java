/*
 * Decodes the event-116 packet into three ints (id, state and value), popped in that order after
 * super.unmarshall loads the bytes; toString prints all three for logs.
 */
package com.media.channel;

/**
 * Event 116: an audio state change.
 */
public class AudioState extends ResultPacket {
	public int id = 0;
	public int state = 0;
	public int value = 0;

	public AudioState() {
		this.result = 116;
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.id = this.popInt();
		this.state = this.popInt();
		this.value = this.popInt();
	}

	@Override
	public String toString() {
		return "id: " + id + " " + "state: " + state + " " + "value: " + value;
	}
}
