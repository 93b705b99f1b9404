package com.media.channel;

/**
 * Event 103: the video render state, 0 or 1.
 */
public class VideoRenderInfo {
	public int state;

	public VideoRenderInfo(int state) {
		this.state = state;
	}
}
