package com.media.channel;

/**
 * Event 111: video play stats carried in QualityRecord's slots (see MediaCallback.handleVideoPlayStats).
 */
public class QualityRecordExt {
	public long timestamp = 0;
	public int width = 0;
	public int height = 0;
	public int bitrate = 0;
	public int fps = 0;
	public int codec = 0;
}
