package com.media.channel;

/**
 * Event 107: the code rate an app changed to, with its result.
 */
public class VideoCodeRateEvent {
	public int appId;
	public int codeRate;
	public int result;

	public VideoCodeRateEvent(int appId, int codeRate, int result) {
		this.appId = appId;
		this.codeRate = codeRate;
		this.result = result;
	}
}
