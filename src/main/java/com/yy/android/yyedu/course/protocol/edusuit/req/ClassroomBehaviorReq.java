/*
 * Request that reports a classroom behavior: after the common header it carries a behavior code,
 * an operation code, a uid and an extension string, the last three set through setters after
 * construction.
 */
package com.yy.android.yyedu.course.protocol.edusuit.req;

import com.yy.android.yyedu.course.protocol.edusuit.base.RequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

public class ClassroomBehaviorReq extends RequestPacketBase {
	public static final int URI = 0x4563;
	private byte behavior;
	private String behaviorExtend;
	private int uid;
	private byte operation;

	public ClassroomBehaviorReq(int subchannelId,short sid){
		super();
		super.setSubchannelId(subchannelId);
		super.setServerId(sid);
		super.setUri(URI);
	}

	/**
	 * Wire order is behavior, operation, uid, then behaviorExtend, which differs from the field
	 * declarations; unmarshall must follow this order, so the fixed part is 1 + 1 + 4 = 6 bytes
	 * after the header, followed by the length-prefixed string.
	 */
	@Override
	public byte[] marshall() {
		super.putBaseData();
		pushByte(behavior);
		pushByte(operation);
		pushInt(uid);
		pushString(behaviorExtend, BitType.BIT_16);
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		behavior = popByte();
		operation = popByte();
		uid = popInt();
		behaviorExtend = popString(BitType.BIT_16, "UTF-8");
	}

	public byte getBehavior() {
		return behavior;
	}

	public void setBehavior(byte behavior) {
		this.behavior = behavior;
	}

	public String getBehaviorExtend() {
		return behaviorExtend;
	}

	public void setBehaviorExtend(String behaviorExtend) {
		this.behaviorExtend = behaviorExtend;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public byte getOperation() {
		return operation;
	}

	public void setOperation(byte operation) {
		this.operation = operation;
	}

	@Override
	public String toString() {
		return "ClassroomBehaviorReq{" +
				"behavior=" + behavior +
				"operation=" + operation +
				"uid=" + uid +
				"behaviorExtend=" + behaviorExtend +
				"}"+super.toString();
	}
}
