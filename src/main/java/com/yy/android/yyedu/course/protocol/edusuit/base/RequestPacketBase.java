/*
 * Common header for client requests: the constructor stamps each new packet with a fixed terminal
 * id of 2000, a per-process local sequence number and a global sequence number from SessionCache,
 * and putBaseData writes these plus subchannel and server id into mBuffer. Subclasses must call
 * putBaseData before writing their own fields and then call super.marshall, and their unmarshall
 * must call super.unmarshall first so the header is consumed before the body.
 */
package com.yy.android.yyedu.course.protocol.edusuit.base;

import com.yy.android.yyedu.cache.SessionCache;
import com.yy.protocol.sdk.ProtoPacket;

public class RequestPacketBase extends ProtoPacket {

	public static final int SERVICE_C2S_SVID = 99;
	private int terminalId;
	private int subchannelId;
	private  int globalSeqId;
	private int localSeqId;
	/**
	 * Shared by every subclass instance in the process; the constructor takes its current value
	 * and then increments it, so the first request built gets 0 and the next gets 1.
	 */
	private  static int LocalSeqId = 0;
	private short serverId;
	
	
	public RequestPacketBase(){
		super();
		terminalId = 2000;
		setLocalSeqId(LocalSeqId++);
		SessionCache.instance();
		setGlobalSeqId(SessionCache.getGlobalSeqId(true));
	}
	

	/**
	 * Writes 4 + 4 + 4 + 4 + 2 = 18 bytes, in the same order unmarshall pops them back.
	 */
	public  void putBaseData(){
		mBuffer.putInt(terminalId);
		mBuffer.putInt(subchannelId);
		mBuffer.putInt(globalSeqId);
		mBuffer.putInt(localSeqId);
		mBuffer.putShort(serverId);
	}
	
	@Override
	public byte[] marshall() {
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		terminalId = popInt();
		subchannelId = popInt();
		globalSeqId = popInt();
		localSeqId = popInt();
		serverId = popShort();
	}


	public int getTerminalId() {
		return terminalId;
	}

	
	public int getSubchannelId() {
		return subchannelId;
	}

	public void setSubchannelId(int subchannelId) {
		this.subchannelId = subchannelId;
	}

	public int getGlobalSeqId() {
		return globalSeqId;
	}

	public void setGlobalSeqId(int globalSeqId) {
		this.globalSeqId = globalSeqId;
	}

	public int getLocalSeqId() {
		return localSeqId;
	}

	public void setLocalSeqId(int localSeqId) {
		this.localSeqId = localSeqId;
	}

	public short getServerId() {
		return serverId;
	}

	public void setServerId(short serverId) {
		this.serverId = serverId;
	}

	@Override
	public String toString() {
		return "RequestPacketBase{" +
				"terminalId=" + terminalId +
				", subchannelId=" + subchannelId +
				", globalSeqId=" + globalSeqId +
				", localSeqId=" + localSeqId +
				", serverId=" + serverId +
				"}"+super.toString();
	}

	
}
