/*
 * Decodes the code 118 start notice of two 64-bit ids, group then stream. MediaCallback reports
 * state 2 and updates the session.
 */
package com.media.channel;

public class VideoStreamStarted extends ResultPacket {
	public long groupId = 0;
	public long streamId = 0;
	
	public VideoStreamStarted() {
		this.result = 118;
	}
	
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.groupId = this.popInt64();
		this.streamId = this.popInt64();
	}
	
	@Override
	public String toString() {
		return "groupId: " + groupId + " streamId: " + streamId;
	}
}
