package com.media.channel;

/**
 * Event 113: data the media side hands to signalling; type picks the route.
 */
public class MediaToSignal extends ResultPacket {
	public int type = 0;
	public int param = 0;
	public byte[] payload = null;

	public MediaToSignal() {
		this.result = 113;
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.type = this.popInt();
		this.param = this.popInt();
		this.payload = this.popBytes32();
	}

	@Override
	public String toString() {
		return "type: " + type + " " + "param: " + param + " " + "payload: " + (payload == null ? 0 : payload.length);
	}
}
