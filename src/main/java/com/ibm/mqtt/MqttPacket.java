package com.ibm.mqtt;

import java.io.Serializable;

/**
 * Base of every packet of this dialect. On the wire: a 3-byte header (the 16-bit message type,
 * high byte first, then a flags byte: 0x08 DUP, 0x06 QoS, 0x01 RETAIN), the remaining length
 * (7 bits a byte, low group first, high bit set while more bytes follow) and the body.
 * Serializable so that persisted requests (MqttLogOut) keep their type.
 */
public abstract class MqttPacket implements Serializable {

	/**
	 * The encoded packet, filled by toBytes of the subclass.
	 */
	protected byte[] message;

	private short msgType = 0;
	private long msgId = 0;
	private int qos = 0;
	private boolean retain = false;
	private boolean dup = false;

	public MqttPacket() {
	}

	/**
	 * Reads the type and flags from the 3-byte header at the start of pData.
	 */
	public MqttPacket(byte[] pData) {
		msgType = (short) (((pData[0] & 0xFF) << 8) | (pData[1] & 0xFF));
		dup = (pData[2] & 0x08) != 0;
		qos = (pData[2] >> 1) & 0x03;
		retain = (pData[2] & 0x01) != 0;
	}

	/**
	 * The 3-byte header. Subclasses copy it to the start of message and append their body.
	 */
	public byte[] toBytes() {
		byte[] lHeader = new byte[3];
		lHeader[0] = (byte) (msgType >> 8);
		lHeader[1] = (byte) msgType;
		lHeader[2] = (byte) ((dup ? 0x08 : 0) | ((qos & 0x03) << 1) | (retain ? 0x01 : 0));
		return lHeader;
	}

	/**
	 * Inserts the remaining length (everything after the 3-byte header) between header and body.
	 */
	protected void createMsgLength() {
		int lLength = message.length - 3;
		byte[] lLengthBytes = MqttUtils.encodeLength(lLength);
		byte[] lMessage = new byte[message.length + lLengthBytes.length];
		System.arraycopy(message, 0, lMessage, 0, 3);
		System.arraycopy(lLengthBytes, 0, lMessage, 3, lLengthBytes.length);
		System.arraycopy(message, 3, lMessage, 3 + lLengthBytes.length, lLength);
		message = lMessage;
	}

	public abstract void process(MqttProcessor pHandler) throws MqttException;

	public short getMsgType() {
		return msgType;
	}

	public void setMsgType(short msgType) {
		this.msgType = msgType;
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	public int getQos() {
		return qos;
	}

	public void setQos(int qos) {
		this.qos = qos;
	}

	public boolean isRetain() {
		return retain;
	}

	public void setRetain(boolean retain) {
		this.retain = retain;
	}

	public boolean isDup() {
		return dup;
	}

	public void setDup(boolean dup) {
		this.dup = dup;
	}
}
