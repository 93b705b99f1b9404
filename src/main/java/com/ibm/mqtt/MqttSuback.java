package com.ibm.mqtt;

/**
 * Subscribe acknowledgement, type 9: the 8-byte message id, then one granted QoS byte per topic.
 */
public class MqttSuback extends MqttPacket {

	public byte[] TopicsQoS = new byte[0];

	public MqttSuback() {
		super.setMsgType((short) 9);
	}

	public MqttSuback(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 9);
		setMsgId(MqttUtils.toLong(pData, pOffset));
		TopicsQoS = new byte[pData.length - pOffset - 8];
		System.arraycopy(pData, pOffset + 8, TopicsQoS, 0, TopicsQoS.length);
	}

	@Override
	public byte[] toBytes() {
		message = MqttUtils.concatArray(super.toBytes(), MqttUtils.LongToUTF(getMsgId()));
		message = MqttUtils.concatArray(message, TopicsQoS);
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
