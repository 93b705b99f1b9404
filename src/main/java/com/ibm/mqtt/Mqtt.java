/*
 * Turns one received packet into its typed object. decode picks the subclass by message type and
 * passes the whole buffer plus the body offset; each constructor reads the header from the start
 * of the buffer and its fields from the offset.
 */
package com.ibm.mqtt;

/**
 * Packet decoder: builds the packet of the given type from one whole packet, pOffset being where
 * its body starts (after the 3-byte header and the remaining length).
 */
public class Mqtt {

	public static MqttPacket decode(byte[] pData, int pOffset, short pMsgType) throws MqttException {
		try {
			switch (pMsgType) {
			case 1:
				return new MqttConnect(pData, pOffset);
			case 2:
				return new MqttConnack(pData, pOffset);
			case 3:
				return new MqttPublish(pData, pOffset);
			case 4:
				return new MqttPuback(pData, pOffset);
			case 5:
				return new MqttPubrec(pData, pOffset);
			case 6:
				return new MqttPubrel(pData, pOffset);
			case 7:
				return new MqttPubcomp(pData, pOffset);
			case 8:
				return new MqttSubscribe(pData, pOffset);
			case 9:
				return new MqttSuback(pData, pOffset);
			case 10:
				return new MqttUnsubscribe(pData, pOffset);
			case 11:
				return new MqttUnsuback(pData, pOffset);
			case 12:
				return new MqttPingreq(pData, pOffset);
			case 13:
				return new MqttPingresp(pData, pOffset);
			case 14:
				// Type 14 is given the buffer only, with no offset.
				return new MqttDisconnect(pData);
			case 15:
				return new MqttIsSubs(pData, pOffset);
			case 16:
				return new MqttIsSubsAck(pData, pOffset);
			case 17:
				return new MqttApplyToken(pData, pOffset);
			case 18:
				return new MqttApplyTokenAck(pData, pOffset);
			case 19:
				return new MqttLogOut(pData, pOffset);
			// Type numbers jump from 19 to 28, so 20 to 27 reach the default branch.
			case 28:
				return new MqttLogOutAck(pData, pOffset);
			default:
				throw new MqttException("unknown message type " + pMsgType);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new MqttException("malformed packet of type " + pMsgType);
		}
	}
}
