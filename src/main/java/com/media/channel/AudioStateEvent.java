/*
 * Plain holder for an audio state change's id, state and value, each set once by the constructor.
 */
package com.media.channel;

/**
 * Event 205: an audio state change.
 */
public class AudioStateEvent {
	public int id;
	public int state;
	public int value;

	public AudioStateEvent(int id, int state, int value) {
		this.id = id;
		this.state = state;
		this.value = value;
	}
}
