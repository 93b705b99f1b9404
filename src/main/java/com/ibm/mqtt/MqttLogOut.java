package com.ibm.mqtt;

import java.io.Serializable;

/**
 * 登出信息
 * @packetFormat
 * [ 
 * 	byte1 : (MQTT Packet Type) 
 *	byte2 : (Remaining Length)
 *	variety Data
 * ]
 */
public class MqttLogOut extends MqttPacket implements Serializable{
	
	/**
	 * Body order on the wire is yyuid, then appid, then one platform byte.
	 */
	private long yyuid = 0;						// 0表示游客 > 0 表示登陆用户	
	private String appid = ""; 					// domi或夸克YY
    private byte platform = 0;                // 平台 0：未知，1：夸克，2：DOMI
	
	public MqttLogOut() {
		super.setMsgType((short) 19);
	}
	
	/**
	 * Reads no body and ignores pOffset. yyuid, appid and platform keep their defaults.
	 */
	public MqttLogOut(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 19);
	}
	
	@Override
	public byte[] toBytes() {
		// 内容编码
		byte[] lBytesYyuid = MqttUtils.LongToUTF(yyuid);
		byte[] lBytesAppid = MqttUtils.StringToUTF(appid);
		// Size is header + encoded yyuid + encoded appid + 1. For example, 8 and 6 bytes give 3 +
		// 8 + 6 + 1 = 18.
		message = new byte[3 + lBytesYyuid.length + lBytesAppid.length + 1];
		int lMsgOffset = 3;
		System.arraycopy(super.toBytes(), 0, message, 0, lMsgOffset);
		System.arraycopy(lBytesYyuid, 0, message, lMsgOffset, lBytesYyuid.length);
		lMsgOffset = lMsgOffset + lBytesYyuid.length;
		System.arraycopy(lBytesAppid, 0, message, lMsgOffset, lBytesAppid.length);
		lMsgOffset = lMsgOffset + lBytesAppid.length;
		// The offset now equals message.length - 1, so platform always takes the last byte.
		message[lMsgOffset] = platform;

		createMsgLength(); // set length of packet
		return message;
	}
	
	/**
	 * 设置当前登陆的YY用户ID，未登陆请设置为0
	 * @param yyuid
	 */
	void setYyuid(long yyuid) {
		this.yyuid = yyuid;
	}
	
	/**
	 * 获取当前登陆的YY，未登陆时返回0
	 * @return
	 */
	long getYyuid() {
		return this.yyuid;
	}

	/**
	 * 设置当前使用appid，目前是domi或夸克YY
	 * @param appid
	 */
	void setAppid(String appid) {
		this.appid = appid;
	}
	
	/**
	 * 获取当前使用appid，目前是domi或夸克YY
	 * @return
	 */
	String getAppid() {
		return this.appid;
	}

    /**
     * 设置平台，一位 0：未知， 1：夸克，2：DOMI
     * @param platform
     */
    void setPlatform(byte platform) {
    	this.platform = platform;
    }

    /**
     * 获取平台 一位，0：未知，1：夸克，2：DOMI
     * @return
     */
    byte getPlatform() {
        return this.platform;
    }

	/**
	 * Empty because MqttProcessor has no overload for MqttLogOut.
	 */
	@Override
	public void process(MqttProcessor pHandler) {
	}
}
