package com.media.channel;

/**
 * Event 108: the timestamp, sequence and size of a video frame's meta data.
 */
public class TimedRecord {
	public long timestamp = 0;
	public int sequence = 0;
	public int size = 0;
}
