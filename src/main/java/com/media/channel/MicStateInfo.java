package com.media.channel;

/**
 * Event 203: the microphone state, 1 open, 2 closed.
 */
public class MicStateInfo {
	public int state;

	public MicStateInfo(int state) {
		this.state = state;
	}
}
