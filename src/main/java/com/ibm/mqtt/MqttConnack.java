package com.ibm.mqtt;

/**
 * Connect acknowledgement, type 2.
 * @packetFormat
 * [
 * 	3-byte header : (MQTT Packet Type) 2
 *	Remaining Length
 *	TopicNameCompression (1 byte), returnCode (1 byte, 0 = accepted)
 * ]
 */
public class MqttConnack extends MqttPacket {

	public boolean TopicNameCompression = false;
	public short returnCode = 0;

	public MqttConnack() {
		super.setMsgType((short) 2);
	}

	public MqttConnack(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 2);
		TopicNameCompression = pData[pOffset] != 0;
		returnCode = (short) (pData[pOffset + 1] & 0xFF);
	}

	@Override
	public byte[] toBytes() {
		message = new byte[5];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);
		message[3] = (byte) (TopicNameCompression ? 1 : 0);
		message[4] = (byte) returnCode;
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
