package com.media.channel;

/**
 * Event 101: the video link's appId (x), mode (y), IP (z) and port (flags).
 */
public class PointFlags {
	public int x = 0;
	public int y = 0;
	public int z = 0;
	public int flags = 0;
}
