/*
 * Reply packet (type 16) saying whether a channel is subscribed. The answer is one byte right
 * after the three header bytes. The decoding constructor reads that byte at pOffset, and process
 * passes the packet to the processor's MqttIsSubsAck overload.
 */
package com.ibm.mqtt;

/**
 * 是否订阅某频道回包
 * @packetFormat
 * [ 
 * 	byte1 : (MQTT Packet Type) 16
 *	byte2 : (Remaining Length) 
 *	是否订阅（1字节）
 * ]
 */
public class MqttIsSubsAck extends MqttPacket {

	// 是否订阅
	private boolean isSubs = false;
	
	public MqttIsSubsAck() {
		super.setMsgType((short) 16);
	}

	public MqttIsSubsAck(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 16);
		// Any nonzero byte counts as subscribed; only 0 means not subscribed.
		isSubs = (pData[pOffset] == 0 ? false : true);
	}
	
	@Override
	public byte[] toBytes() {
		// Four bytes: three header bytes, then the flag at index 3 (1 for true, 0 for false).
		message = new byte[4];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);
		message[3] = (byte)(isSubs ? 1 : 0);
		createMsgLength(); 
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
	
	boolean isSubs() {
		return isSubs;
	}
}
