/*
 * Logout reply packet (type 28) carrying a two-byte result code rc followed by the user id.
 * MqttProtocolHandler checks rc: nonzero reports a logout error, zero removes the pending request
 * for yyuid.
 */
package com.ibm.mqtt;

/**
 * 登出返回信息
 * @packetFormat
 * [ 
 * 	byte1 : (MQTT Packet Type) 28
 *	byte2 : (Remaining Length)
 *	rc + Yyuid
 * ]
 */
public class MqttLogOutAck extends MqttPacket {
	
	private long yyuid = 0;						// 0表示游客 > 0 表示登陆用户
	private short rc = 0;						// 错误码
	
	public MqttLogOutAck() {
		super.setMsgType((short) 28);
	}
	
	public MqttLogOutAck(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 28);
		// rc is read from the first two body bytes at pOffset.
		rc = MqttUtils.toShort(pData, pOffset);
		// yyuid is read only when at least 10 bytes remain from pOffset (2 for rc plus 8 for the
		// long). For example, pOffset 4 needs a length of 14 or more. Shorter packets leave yyuid
		// at 0.
		if	(pData.length >= (pOffset + 2 + 8)) {
			yyuid = MqttUtils.toLong(pData, pOffset + 2);
		}
	}
	
	@Override
	public byte[] toBytes() {
		// 内容编码
		byte[] lBytesYyuid = MqttUtils.LongToUTF(yyuid);
		// 5 = three header bytes plus two rc bytes; the user id bytes follow.
		message = new byte[5 + lBytesYyuid.length];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);
		byte[] lBytesRc = MqttUtils.ShortToUTF(rc);
		System.arraycopy(lBytesRc, 0, message, 3, lBytesRc.length);
		// 2 + 3 places the id right after the header and rc, mirroring the decode offsets.
		System.arraycopy(lBytesYyuid, 0, message, 2 + 3, lBytesYyuid.length);
		createMsgLength(); // set length of packet
		return message;
	}
	
	short getRc() {
		return this.rc;
	}

	public long getYyuid() {
		return yyuid;
	}

	public void setYyuid(long yyuid) {
		this.yyuid = yyuid;
	}

	public void setRc(short rc) {
		this.rc = rc;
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
