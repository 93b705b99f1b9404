/*
 * Common header for server responses: unmarshall decodes terminal id, response code, both sequence
 * ids and server id, and subclasses call it before popping their own body fields. Unlike the
 * request header, terminalId here is a short.
 */
package com.yy.android.yyedu.course.protocol.edusuit.base;

import com.yy.protocol.sdk.ProtoPacket;

public class ResponsePacketBase extends ProtoPacket {
	
	public static final int SERVICE_C2S_SVID = 99;
	private short terminalId;
	private short respCode;
	private int globalSeqId;
	private int localSeqId;
	private short serverId;
	
	/**
	 * Writes 2 + 2 + 4 + 4 + 2 = 14 bytes in exactly the order unmarshall pops them, so any change
	 * must be made in both places.
	 */
	public  void putBaseData(){
		mBuffer.putShort(terminalId);
		mBuffer.putShort(respCode);
		mBuffer.putInt(globalSeqId);
		mBuffer.putInt(localSeqId);
		mBuffer.putShort(serverId);
	}
	
	@Override
	public byte[] marshall() {
		return super.marshall();
	}

	/**
	 * Must run before a subclass pops its body, because the header sits at the front of the data.
	 */
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		terminalId = popShort();
		respCode = popShort();
		globalSeqId = popInt();
		localSeqId = popInt();
		serverId = popShort();
	}

	public short getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(short terminalId) {
		this.terminalId = terminalId;
	}

	public short getRespCode() {
		return respCode;
	}

	public void setRespCode(short respCode) {
		this.respCode = respCode;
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
				", respCode=" + respCode +
				", globalSeqId=" + globalSeqId +
				", localSeqId=" + localSeqId +
				", serverId=" + serverId +
				"}"+super.toString();
	}
}
