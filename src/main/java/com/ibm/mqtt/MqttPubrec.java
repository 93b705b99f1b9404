package com.ibm.mqtt;

/**
 * Publish received, type 5: the 3-byte header, the remaining length and the 8-byte message id.
 */
public class MqttPubrec extends MqttPacket {

	public MqttPubrec() {
		super.setMsgType((short) 5);
	}

	public MqttPubrec(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 5);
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
