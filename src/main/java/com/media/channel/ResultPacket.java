package com.media.channel;

import com.bratevik.base.Marshallable;

/**
 * Base of the media event packets: result holds the event code each packet class sets in its
 * constructor (the code MediaCallback.onPacket switches on).
 */
public class ResultPacket extends Marshallable {
	public int result = 0;
}
