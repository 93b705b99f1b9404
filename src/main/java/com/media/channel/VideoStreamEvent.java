package com.media.channel;

/**
 * Event 102: a video stream's state, 1 arrived, 2 started, 3 closed.
 */
public class VideoStreamEvent {
	public int publishId = 0;
	public int state = 0;
	public int streamFlag = 0;
	public long userGroupId = 0;
	public long streamId = 0;
	public int reserve1 = 0;
	public int reserve2 = 0;
}
