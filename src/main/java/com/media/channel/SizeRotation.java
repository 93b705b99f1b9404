package com.media.channel;

/**
 * Event 201: the audio link mode (width), IP (height) and port (rotation).
 */
public class SizeRotation {
	public int width = 0;
	public int height = 0;
	public int rotation = 0;
}
