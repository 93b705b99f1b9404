/*
 * Decodes the code 108 link status: app id, login mode, ip as an int and port as a two-byte short.
 */
package com.media.channel;

public class VideoLinkStatus extends ResultPacket {
	public int appId = 0;
	public int logined = ModeConstants.MODE_NORMAL;
	public int ip = 0;
	public short port = 0;
	
	public VideoLinkStatus() {
		this.result = 108;
	}
	
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.appId = this.popInt();
		this.logined = this.popInt();
		this.ip = this.popInt();
		// Java shorts are signed, so a port of 50000 reads as -15536 and is passed on that way.
		this.port = this.popShort();
	}
	
	@Override
	public String toString() {
		return "appId: " + appId + " logined: " + logined + " ip: " + ip+ " port: " + port;
	}
}
