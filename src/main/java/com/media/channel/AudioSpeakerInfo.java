package com.media.channel;

/**
 * Event 202: a speaker's audio stream started (state 1) or stopped (state 2).
 */
public class AudioSpeakerInfo {
	public long uid;
	public int state;

	public AudioSpeakerInfo(long uid, int state) {
		this.uid = uid;
		this.state = state;
	}
}
