package com.media.channel;

/**
 * Event 112: a suggested code rate with its bounds and reason.
 */
public class VideoCodeRateSuggestEvent {
	public int appId;
	public int codeRate;
	public int minCodeRate;
	public int maxCodeRate;
	public int reason;

	public VideoCodeRateSuggestEvent(int appId, int codeRate, int minCodeRate, int maxCodeRate, int reason) {
		this.appId = appId;
		this.codeRate = codeRate;
		this.minCodeRate = minCodeRate;
		this.maxCodeRate = maxCodeRate;
		this.reason = reason;
	}
}
