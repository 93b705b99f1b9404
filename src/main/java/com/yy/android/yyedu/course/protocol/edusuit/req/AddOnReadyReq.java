/*
 * Request that sends a component version and a client version after the common header; the
 * constructor also fills subchannel, server id and URI, so the packet is ready to marshall once
 * built.
 */
package com.yy.android.yyedu.course.protocol.edusuit.req;

import com.yy.android.yyedu.course.protocol.edusuit.base.RequestPacketBase;

public class AddOnReadyReq extends RequestPacketBase{
   public static final int URI = 0x1563;
   private  int componentVersion;
   private  int clientVersion;
   
   public AddOnReadyReq(int componentVersion,int clientVersion,int subchannelId,short sid){
	   super();
	   this.componentVersion = componentVersion;
	   this.clientVersion = clientVersion;
	   super.setSubchannelId(subchannelId);
	   super.setServerId(sid);
	   super.setUri(URI);
   }

	/**
	 * Header first, then componentVersion and clientVersion as two ints, giving 18 + 8 = 26 bytes
	 * before super.marshall completes the packet; unmarshall reads them back in the same order.
	 */
	@Override
	public byte[] marshall() {
		super.putBaseData();
		mBuffer.putInt(componentVersion);
		mBuffer.putInt(clientVersion);
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		componentVersion = popInt();
		clientVersion = popInt();
	}

	public int getComponentVersion() {
		return componentVersion;
	}

	public void setComponentVersion(int componentVersion) {
		this.componentVersion = componentVersion;
	}

	public int getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(int clientVersion) {
		this.clientVersion = clientVersion;
	}

	@Override
	public String toString() {
		return "AddOnReadyReq{" +
				"componentVersion=" + componentVersion +
				", clientVersion=" + clientVersion +
				"}"+super.toString();
	}
}
