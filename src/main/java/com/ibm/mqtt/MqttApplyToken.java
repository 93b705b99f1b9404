package com.ibm.mqtt;

/**
 * 申请通信标识
 * @packetFormat
 * [
 * 	3-byte header : (MQTT Packet Type) 17
 *	Remaining Length (0)
 * ]
 * Sent right after the socket connects while no token is held; the answer is MqttApplyTokenAck.
 */
public class MqttApplyToken extends MqttPacket {

	public MqttApplyToken() {
		super.setMsgType((short) 17);
	}

	public MqttApplyToken(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 17);
	}

	@Override
	public byte[] toBytes() {
		message = new byte[3];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);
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
