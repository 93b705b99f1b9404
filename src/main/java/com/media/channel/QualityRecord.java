package com.media.channel;

/**
 * Event 110: the size, bitrate, frame rate and codec of a video stream.
 */
public class QualityRecord {
	public long timestamp = 0;
	public int width = 0;
	public int height = 0;
	public int bitrate = 0;
	public int fps = 0;
	public int codec = 0;
}
