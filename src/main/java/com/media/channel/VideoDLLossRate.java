/*
 * Decodes the code 111 packet of app id, user id and a loss rate as a raw int. MediaCallback
 * divides that int by 10000 to get a fraction.
 */
package com.media.channel;

public class VideoDLLossRate extends ResultPacket {
	public int appId = 0;
	public int uid = 0;
	public int packetLossRate = 0;
	
	public VideoDLLossRate() {
		this.result = 111;
	}
	
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.appId = this.popInt();
		this.uid = this.popInt();
		this.packetLossRate = this.popInt();
	}
	
	@Override
	public String toString() {
		return "appId: " + appId + " uid: " + uid + " plr: " + packetLossRate;
	}
}
