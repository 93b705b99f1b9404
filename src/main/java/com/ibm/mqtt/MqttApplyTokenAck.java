package com.ibm.mqtt;

/**
 * 申请通信标识回包
 * @packetFormat
 * [
 * 	3-byte header : (MQTT Packet Type) 18
 *	Remaining Length
 *	token (string), used as the clientid of every later connect
 * ]
 */
public class MqttApplyTokenAck extends MqttPacket {

	private String token = "";

	public MqttApplyTokenAck() {
		super.setMsgType((short) 18);
	}

	public MqttApplyTokenAck(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 18);
		token = MqttUtils.UTFToString(pData, pOffset);
	}

	@Override
	public byte[] toBytes() {
		message = MqttUtils.concatArray(super.toBytes(), MqttUtils.StringToUTF(token));
		createMsgLength(); // set length of packet
		return message;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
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
