package com.ibm.mqtt;

import java.nio.ByteBuffer;

/**
 * One encoded packet waiting in PushNioClient's send queue. retain keeps it queued across a
 * socket disconnect.
 */
public class BytePacket {

	public ByteBuffer packet;
	public int timeout;
	public boolean retain;
	public int curRetry = 0;
	public int retryLimit = 3;
	public long lastRetryTime = System.currentTimeMillis();

	public BytePacket(ByteBuffer packet, int timeout, boolean retain) {
		this.packet = packet;
		this.timeout = timeout;
		this.retain = retain;
	}
}
