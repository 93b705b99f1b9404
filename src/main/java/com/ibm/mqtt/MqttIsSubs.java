package com.ibm.mqtt;

/**
 * 是否订阅某频道
 * @packetFormat
 * [ 
 * 	byte1 : (MQTT Packet Type) 15
 *	byte2 : (Remaining Length)
 * ]
 */
public class MqttIsSubs extends MqttPacket {
	
	public MqttIsSubs() {
		super.setMsgType((short) 15);
	}
	
	/**
	 * pOffset is ignored because this packet carries no body.
	 */
	public MqttIsSubs(byte[] pData, int pOffset) {
		super(pData);		
		super.setMsgType((short) 15);
	}
	
	@Override
	public byte[] toBytes() {
		// Header only: 3 bytes with no payload.
		message = new byte[3];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);
		createMsgLength();
		
		// set length of packet
		return message;
	}
	
	@Override
	public void process(MqttProcessor pHandler) {
	}
}
