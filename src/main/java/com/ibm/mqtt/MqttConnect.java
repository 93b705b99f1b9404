/*
 * Encodes and decodes the connect packet. toBytes writes the flags, the keep-alive and the
 * context's fields in a fixed order, and the decoding constructor reads them back in that same
 * order. A field added to one side must be added to the other at the same place.
 */
package com.ibm.mqtt;

/**
 * Connect, type 1, sent once a token is held.
 * @packetFormat
 * [
 * 	3-byte header : (MQTT Packet Type) 1
 *	Remaining Length
 *	flags (1 byte: 0x01 TopicNameCompression, 0x02 CleanStart, 0x04 Will)
 *	KeepAlive (2 bytes)
 *	clientid (the push token), appVersion, sdkVersion, deviceid, appid (strings)
 *	yyuid (8 bytes), platform (1 byte)
 * ]
 */
public class MqttConnect extends MqttPacket {

	public boolean TopicNameCompression = false;
	public boolean CleanStart = false;
	public boolean Will = false;
	public short KeepAlive = 0;
	public MqttContext context = null;

	public MqttConnect() {
		super.setMsgType((short) 1);
	}

	public MqttConnect(byte[] pData, int pOffset) {
		super(pData);
		super.setMsgType((short) 1);
		// Each flag is one bit, so CleanStart with Will gives 0x06.
		byte lFlags = pData[pOffset];
		TopicNameCompression = (lFlags & 0x01) != 0;
		CleanStart = (lFlags & 0x02) != 0;
		Will = (lFlags & 0x04) != 0;
		KeepAlive = MqttUtils.toShort(pData, pOffset + 1);
		// The body fields start after the flags byte and the 2-byte keep-alive.
		int lOffset = pOffset + 3;
		context = new MqttContext();
		context.setClientId(MqttUtils.UTFToString(pData, lOffset));
		// Each string moves the offset by 2 plus its byte length, so a clientid of "abc" moves it
		// 5 bytes.
		lOffset += MqttUtils.UTFLength(pData, lOffset);
		context.setAppVersion(MqttUtils.UTFToString(pData, lOffset));
		lOffset += MqttUtils.UTFLength(pData, lOffset);
		context.setSdkVersion(MqttUtils.UTFToString(pData, lOffset));
		lOffset += MqttUtils.UTFLength(pData, lOffset);
		context.setDeviceId(MqttUtils.UTFToString(pData, lOffset));
		lOffset += MqttUtils.UTFLength(pData, lOffset);
		context.setAppId(MqttUtils.UTFToString(pData, lOffset));
		lOffset += MqttUtils.UTFLength(pData, lOffset);
		context.setYYUid(MqttUtils.toLong(pData, lOffset));
		// The platform byte follows the 8-byte yyuid.
		context.setPlatform(pData[lOffset + 8]);
	}

	@Override
	public byte[] toBytes() {
		// With no context set, the fields come from a fresh MqttContext.
		MqttContext lContext = context != null ? context : new MqttContext();
		byte[] lBody = new byte[] {
				(byte) ((TopicNameCompression ? 0x01 : 0) | (CleanStart ? 0x02 : 0) | (Will ? 0x04 : 0)) };
		lBody = MqttUtils.concatArray(lBody, MqttUtils.ShortToUTF(KeepAlive));
		lBody = MqttUtils.concatArray(lBody, MqttUtils.StringToUTF(lContext.getClientId()));
		lBody = MqttUtils.concatArray(lBody, MqttUtils.StringToUTF(lContext.getAppVersion()));
		lBody = MqttUtils.concatArray(lBody, MqttUtils.StringToUTF(lContext.getSdkVersion()));
		lBody = MqttUtils.concatArray(lBody, MqttUtils.StringToUTF(lContext.getDeviceId()));
		lBody = MqttUtils.concatArray(lBody, MqttUtils.StringToUTF(lContext.getAppId()));
		lBody = MqttUtils.concatArray(lBody, MqttUtils.LongToUTF(lContext.getYYUid()));
		lBody = MqttUtils.concatArray(lBody, new byte[] { lContext.getPlatform() });
		// Header and body are joined first. createMsgLength then slips the remaining length in
		// after the 3 header bytes.
		message = MqttUtils.concatArray(super.toBytes(), lBody);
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
