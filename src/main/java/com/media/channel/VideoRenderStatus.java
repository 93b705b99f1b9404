/*
 * Decodes the code 117 render status as one int. MediaCallback reduces any nonzero value to 1.
 */
package com.media.channel;

public class VideoRenderStatus extends ResultPacket {
	public int state = 0;
	
	public VideoRenderStatus() {
		this.result = 117;
	}
	
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.state = this.popInt();
	}
	
	@Override
	public String toString() {
		return "state: " + state;
	}
}
