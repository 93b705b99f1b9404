/*
 * Ping response packet (type 13), encoded as the three header bytes followed by createMsgLength.
 * process hands it to the processor's MqttPingresp overload, or only logs when the processor is
 * null.
 */
package com.ibm.mqtt;

public class MqttPingresp extends MqttPacket {

	public MqttPingresp() {
		super.setMsgType((short) 13);
	}
	
	public MqttPingresp(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 13);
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
