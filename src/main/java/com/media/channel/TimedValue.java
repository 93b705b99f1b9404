package com.media.channel;

/**
 * Event 109: a no-video event value with its timestamp.
 */
public class TimedValue {
	public long timestamp = 0;
	public int value = 0;
}
