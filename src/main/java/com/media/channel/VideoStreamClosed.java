/*
 * Decodes the code 110 close notice of two 64-bit ids, group then stream. MediaCallback reports it
 * as stream state 3.
 */
package com.media.channel;

public class VideoStreamClosed extends ResultPacket {
	public long userGroupId = 0;
	public long streamId = 0;
	
	public VideoStreamClosed() {
		this.result = 110;
	}
	
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.userGroupId = this.popInt64();
		this.streamId = this.popInt64();
	}
	
	@Override
	public String toString() {
		return "userGroupId: " + userGroupId + " streamId: " + streamId;
	}
}
