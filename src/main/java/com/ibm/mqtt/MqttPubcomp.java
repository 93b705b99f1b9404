/*
 * Completion packet (type 7) carrying the message id. MqttProtocolHandler sends one after each
 * PUBREL. Decoding reads the id as a long at pOffset, and process forwards the packet to the
 * processor's MqttPubcomp overload.
 */
package com.ibm.mqtt;

public class MqttPubcomp extends MqttPacket {

	public MqttPubcomp() {
		super.setMsgType((short) 7);
	}

	public MqttPubcomp(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 7);
		setMsgId(MqttUtils.toLong(pData, pOffset));
	}

	@Override
	public byte[] toBytes() {
		// Same layout as the publish ack: three header bytes, then the message id written from
		// index 3.
		message = new byte[5 + 2 + 4];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);

		byte[] lBytesMsgId = MqttUtils.LongToUTF(super.getMsgId());
		System.arraycopy(lBytesMsgId, 0, message, 3, lBytesMsgId.length);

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
