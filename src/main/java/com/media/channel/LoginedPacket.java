package com.media.channel;

/**
 * Event 104: the audio link status; loginState is one of the ModeConstants modes.
 */
public class LoginedPacket extends ResultPacket {
	public int loginState = 0;
	public int ipAddress = 0;
	public short port = 0;

	public LoginedPacket() {
		this.result = 104;
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.loginState = this.popInt();
		this.ipAddress = this.popInt();
		this.port = this.popShort();
	}

	@Override
	public String toString() {
		return "loginState: " + loginState + " " + "ipAddress: " + ipAddress + " " + "port: " + port;
	}
}
