package com.ibm.mqtt;

/**
 * Publish release, type 6: the 3-byte header, the remaining length and the 8-byte message id.
 */
public class MqttPubrel extends MqttPacket {

	public MqttPubrel() {
		super.setMsgType((short) 6);
	}

	public MqttPubrel(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 6);
		setMsgId(MqttUtils.toLong(pData, pOffset));
	}

	@Override
	public byte[] toBytes() {
		message = new byte[3 + 8];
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
