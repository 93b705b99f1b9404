/*
 * Encodes and decodes a subscribe. toBytes writes the id, the yyuid and the appid, then a name and
 * a QoS byte for each topic. The decoding constructor walks the same layout and collects entries
 * until the buffer runs out.
 */
package com.ibm.mqtt;

/**
 * Subscribe, type 8.
 * @packetFormat
 * [
 * 	3-byte header : (MQTT Packet Type) 8
 *	Remaining Length
 *	message id (8 bytes), yyuid (8 bytes), appid (string)
 *	per topic: topicName (string), requested QoS (1 byte)
 * ]
 */
public class MqttSubscribe extends MqttPacket {

	public long yyuid = 0;
	public String appid = "";
	public String[] topics = new String[0];
	public byte[] topicsQoS = new byte[0];

	public MqttSubscribe() {
		super.setMsgType((short) 8);
	}

	public MqttSubscribe(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 8);
		setMsgId(MqttUtils.toLong(pData, pOffset));
		yyuid = MqttUtils.toLong(pData, pOffset + 8);
		// The appid starts 16 bytes into the body, after the id and the yyuid.
		int lOffset = pOffset + 16;
		appid = MqttUtils.UTFToString(pData, lOffset);
		lOffset += MqttUtils.UTFLength(pData, lOffset);
		java.util.List lTopics = new java.util.ArrayList();
		java.io.ByteArrayOutputStream lQoS = new java.io.ByteArrayOutputStream();
		// An entry is read while more than two bytes remain. Topic "a" with its QoS takes 4 bytes:
		// 2 for the length, 1 for the name and 1 for the QoS.
		while (lOffset + 2 < pData.length) {
			lTopics.add(MqttUtils.UTFToString(pData, lOffset));
			lOffset += MqttUtils.UTFLength(pData, lOffset);
			lQoS.write(pData[lOffset++]);
		}
		topics = (String[]) lTopics.toArray(new String[lTopics.size()]);
		topicsQoS = lQoS.toByteArray();
	}

	@Override
	public byte[] toBytes() {
		byte[] lBody = MqttUtils.concatArray(MqttUtils.LongToUTF(getMsgId()), MqttUtils.LongToUTF(yyuid));
		lBody = MqttUtils.concatArray(lBody, MqttUtils.StringToUTF(appid));
		for (int i = 0; i < topics.length; i++) {
			lBody = MqttUtils.concatArray(lBody, MqttUtils.StringToUTF(topics[i]));
			// Topics without a matching QoS byte ask for 2.
			lBody = MqttUtils.concatArray(lBody, new byte[] { i < topicsQoS.length ? topicsQoS[i] : 2 });
		}
		message = MqttUtils.concatArray(super.toBytes(), lBody);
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
