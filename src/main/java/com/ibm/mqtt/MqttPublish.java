package com.ibm.mqtt;

/**
 * Publish, type 3. The client acknowledges it with PUBREC and hands the payload on at PUBREL.
 * @packetFormat
 * [
 * 	3-byte header : (MQTT Packet Type) 3, QoS in the flags byte
 *	Remaining Length
 *	topicName (string), message id (8 bytes, only for QoS 1 and 2), payload (the rest)
 * ]
 */
public class MqttPublish extends MqttPacket {

	public String topicName = "";
	private byte[] payload = new byte[0];

	public MqttPublish() {
		super.setMsgType((short) 3);
	}

	public MqttPublish(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 3);
		topicName = MqttUtils.UTFToString(pData, pOffset);
		int lOffset = pOffset + MqttUtils.UTFLength(pData, pOffset);
		if (getQos() > 0) {
			setMsgId(MqttUtils.toLong(pData, lOffset));
			lOffset += 8;
		}
		payload = new byte[pData.length - lOffset];
		System.arraycopy(pData, lOffset, payload, 0, payload.length);
	}

	@Override
	public byte[] toBytes() {
		byte[] lBody = MqttUtils.StringToUTF(topicName);
		if (getQos() > 0) {
			lBody = MqttUtils.concatArray(lBody, MqttUtils.LongToUTF(getMsgId()));
		}
		lBody = MqttUtils.concatArray(lBody, payload);
		message = MqttUtils.concatArray(super.toBytes(), lBody);
		createMsgLength(); // set length of packet
		return message;
	}

	public byte[] getPayload() {
		return payload;
	}

	public void setPayload(byte[] payload) {
		this.payload = payload;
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
