package com.media.channel;

/**
 * Event 204: a user's audio volume.
 */
public class AudioVolumeInfo {
	public long uid;
	public int volume;

	public AudioVolumeInfo(long uid, int volume) {
		this.uid = uid;
		this.volume = volume;
	}
}
