/*
 * Ping request packet (type 12), encoded as the three header bytes followed by createMsgLength.
 * process forwards it to the processor's ping-request overload, the only overload that may throw
 * MqttException. With no processor, it only logs.
 */
package com.ibm.mqtt;

public class MqttPingreq extends MqttPacket {
	
	public MqttPingreq() {
		super.setMsgType((short) 12);
	}

	public MqttPingreq(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 12);
	}
	
	@Override
	public byte[] toBytes() {
		message = new byte[3];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);		
		createMsgLength(); // set length of packet
		return message;
	}

	@Override
	public void process(MqttProcessor pHandler) throws MqttException {
		if (pHandler == null) {
        	Trace.print("[pushsdk] MqttProcessor null");
        } else {
        	pHandler.process(this);
        }
	}
}
