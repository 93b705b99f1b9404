/*
 * Encodes and decodes an unsubscribe. The id comes first and the topic names follow back to back,
 * each as a length-prefixed string, with no QoS bytes.
 */
package com.ibm.mqtt;

/**
 * Unsubscribe, type 10: the 8-byte message id, then the topic names (strings).
 */
public class MqttUnsubscribe extends MqttPacket {

	public String[] topics = new String[0];

	public MqttUnsubscribe() {
		super.setMsgType((short) 10);
	}

	public MqttUnsubscribe(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 10);
		setMsgId(MqttUtils.toLong(pData, pOffset));
		java.util.List lTopics = new java.util.ArrayList();
		int lOffset = pOffset + 8;
		// Names are read while at least two bytes remain at the offset. A body holding only the id
		// yields an empty topic array.
		while (lOffset + 1 < pData.length) {
			lTopics.add(MqttUtils.UTFToString(pData, lOffset));
			lOffset += MqttUtils.UTFLength(pData, lOffset);
		}
		topics = (String[]) lTopics.toArray(new String[lTopics.size()]);
	}

	@Override
	public byte[] toBytes() {
		message = MqttUtils.concatArray(super.toBytes(), MqttUtils.LongToUTF(getMsgId()));
		for (int i = 0; i < topics.length; i++) {
			message = MqttUtils.concatArray(message, MqttUtils.StringToUTF(topics[i]));
		}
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
