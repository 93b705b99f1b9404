/*
 * Builds the disconnect packet (type 14). Its encoding is only the first three bytes of the base
 * header, with no body, and createMsgLength sets the length. Processing a received disconnect
 * calls no handler.
 */
package com.ibm.mqtt;

public class MqttDisconnect extends MqttPacket {
	
	public MqttDisconnect() {
		super.setMsgType((short) 14);
	}
	
	public MqttDisconnect(byte[] pData) {
		super(pData);
		super.setMsgType((short) 14);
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
	}
}
