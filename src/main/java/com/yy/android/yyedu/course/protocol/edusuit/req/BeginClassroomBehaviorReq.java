/*
 * Request carrying one behavior byte after the common header, built with subchannel, server id and
 * URI already set.
 */
package com.yy.android.yyedu.course.protocol.edusuit.req;

import com.yy.android.yyedu.course.protocol.edusuit.base.RequestPacketBase;

public class BeginClassroomBehaviorReq extends RequestPacketBase {
	public static final int URI = 0x3F63;
	/**
	 * Stays 0 unless setBehavior is called before marshall, since the constructor does not take
	 * it.
	 */
	private byte behavior;

	public BeginClassroomBehaviorReq(int subchannelId,short sid){
		super();
		super.setSubchannelId(subchannelId);
		super.setServerId(sid);
		super.setUri(URI);
	}

	/**
	 * Writes the 18-byte header, then the single behavior byte.
	 */
	@Override
	public byte[] marshall() {
		super.putBaseData();
		pushByte(behavior);
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		behavior = popByte();
	}

	public byte getBehavior() {
		return behavior;
	}

	public void setBehavior(byte behavior) {
		this.behavior = behavior;
	}

	@Override
	public String toString() {
		return "BeginClassroomBehaviorReq{" +
				"behavior=" + behavior +
				"}"+super.toString();
	}
}
