package com.media.channel;

/**
 * Event 104: the downlink packet loss rate of a user's video.
 */
public class VideoLossEvent {
	public int appId;
	public int uid;
	public float lossRate;

	public VideoLossEvent(int appId, int uid, float lossRate) {
		this.appId = appId;
		this.uid = uid;
		this.lossRate = lossRate;
	}
}
