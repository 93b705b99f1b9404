/*
 * The body is only the 8-byte message id, read at pOffset and appended after the header.
 */
package com.ibm.mqtt;

/**
 * Unsubscribe acknowledgement, type 11: the 8-byte message id.
 */
public class MqttUnsuback extends MqttPacket {

	public MqttUnsuback() {
		super.setMsgType((short) 11);
	}

	public MqttUnsuback(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 11);
		setMsgId(MqttUtils.toLong(pData, pOffset));
	}

	@Override
	public byte[] toBytes() {
		// Header 3 plus id 8 is 11 bytes; createMsgLength adds one length byte holding 8, giving
		// 12.
		message = MqttUtils.concatArray(super.toBytes(), MqttUtils.LongToUTF(getMsgId()));
		createMsgLength(); // set length of packet
		return message;
	}

	@Override
	public void process(MqttProcessor pHandler) {
		if (pHandler == null) {
			Trace.print("[pushsdk] MqttProcessor null");
		} else {
			pHandler.process(this);
		}
	}
}
