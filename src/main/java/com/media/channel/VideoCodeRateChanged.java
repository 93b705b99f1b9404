/*
 * Decodes the code 115 packet after super.unmarshall, reading app id, code rate and a trailing
 * result int in that order. MediaCallback forwards all three.
 */
package com.media.channel;

public class VideoCodeRateChanged extends ResultPacket {
	public int appId = 0;
	public int codeRate = 0;
	public int result2 = 0;
	
	public VideoCodeRateChanged() {
		this.result = 115;
	}
	
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.appId = this.popInt();
		this.codeRate = this.popInt();
		this.result2 = popInt();
	}
	
	
	@Override
	public String toString() {
		return "appId: " + appId + " codeRate: " + codeRate + " result: " + result2;
	}
}
