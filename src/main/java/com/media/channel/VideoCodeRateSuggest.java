/*
 * Decodes the event-119 packet into five ints: app id, suggested code rate, its minimum and
 * maximum, and a reason, popped in that order after super.unmarshall.
 */
package com.media.channel;

/**
 * Event 119: a suggested video code rate.
 */
public class VideoCodeRateSuggest extends ResultPacket {
	public int appId = 0;
	public int codeRate = 0;
	public int minCodeRate = 0;
	public int maxCodeRate = 0;
	public int reason = 0;

	public VideoCodeRateSuggest() {
		this.result = 119;
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		// This pop order fixes the packet layout; since all five fields are ints, swapping two
		// pops would mix up fields without any error.
		this.appId = this.popInt();
		this.codeRate = this.popInt();
		this.minCodeRate = this.popInt();
		this.maxCodeRate = this.popInt();
		this.reason = this.popInt();
	}

	@Override
	public String toString() {
		return "appId: " + appId + " " + "codeRate: " + codeRate + " " + "minCodeRate: " + minCodeRate + " " + "maxCodeRate: " + maxCodeRate + " " + "reason: " + reason;
	}
}
