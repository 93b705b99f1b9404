package com.media.channel;

/**
 * Event 206: a file playback finished; it carries no data.
 */
public class EmptyMarkerB {
}
