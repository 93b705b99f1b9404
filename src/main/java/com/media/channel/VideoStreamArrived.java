/*
 * Decodes the code 109 arrival notice: group and stream ids as 64-bit values, then publish id,
 * stream flag and two reserve ints, read in that order. MediaCallback copies every field into a
 * VideoStreamEvent with state 1.
 */
package com.media.channel;

public class VideoStreamArrived extends ResultPacket {
	public long userGroupId = 0;
	public long streamId = 0;
	public int publishId = 0;
	public int streamFlag = 0;
	public int reserve1 = 0;
	public int reserve2 = 0;

	public VideoStreamArrived() {
		this.result = 109;
	}
	
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.userGroupId = this.popInt64();
		this.streamId = this.popInt64();
		this.publishId = this.popInt();
		this.streamFlag = this.popInt();
		this.reserve1 = this.popInt();
		this.reserve2 = this.popInt();
	}
	
	@Override
	public String toString() {
		return "userGroupId: " + userGroupId + " streamId: " + streamId + " publishId: " + publishId + " streamFlag: " + streamFlag + " reserve1: " + reserve1 + " reserve2: " + reserve2
				;
	}
}
