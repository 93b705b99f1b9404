package com.media.channel;

/**
 * Event 105: whether the sub channel uid has live video (state).
 */
public class VideoLiveEvent {
	public int appId;
	public int uid;
	public int state;

	public VideoLiveEvent(int appId, int uid, int state) {
		this.appId = appId;
		this.uid = uid;
		this.state = state;
	}
}
