/*
 * Splits a received buffer into packets, decodes each one with Mqtt.decode, and dispatches it back
 * to this object through the packet's process method. The handlers drive PushNioClient. Connect
 * acks set the connection state, token acks store the token, and logout acks report an error or
 * drop the pending request. QoS 2 publishes wait in qos2PubsArrived, keyed by message id, until
 * the matching PUBREL delivers them; a PUBCOMP is then sent. That map is cleared on every connect
 * ack.
 */
package com.ibm.mqtt;

import java.util.Hashtable;

public class MqttProtocolHandler implements MqttProcessor {

	/**
	 * Maps the message id, as a decimal string, to the MqttPublish that is waiting for its PUBREL.
	 */
	private Hashtable qos2PubsArrived = new Hashtable();
	private PushNioClient pushClient = null;

	/**
	 * Kept private so no handler exists without a client; the connect, publish, token and logout
	 * handlers all dereference pushClient.
	 */
	private MqttProtocolHandler() {
	}

	MqttProtocolHandler(PushNioClient pushClient) {
		this.pushClient = pushClient;
	}

	@Override
	public boolean supportTopicNameCompression() {
		return false;
	}

	// 拆分并处理接收到的数据包
	public int handle(byte[] pData, int pResponseLength) {
		// we need at least 4 bytes to do w/anything.
		if (pResponseLength < 4) {
			// Only buffers under 4 bytes return -1. Otherwise handle returns 0, even when packets
			// are dropped.
			Trace.print("packet less than 4 bytes.");
			return -1;
		}
		// lOffset walks through the buffer one packet at a time. Each packet has three header
		// bytes, then a remaining-length field, then a body of that length.
		int lOffset = 0;
		byte lMsgType = 0;
		
		byte[] lData = new byte[7];
		byte[] lDecodeData = null;
		short lMsgTypeShort = 0;
		// Reads are bounded by both the reported length and the real array size.
		int lDataEnd = Math.min(pResponseLength, pData.length);

		while (lOffset < lDataEnd) {
			int lTmpLen = 0;
			int lSkip = 3;
			int multiplier = 1;
			int lLengthPktLength = 0;
			boolean lLengthComplete = false;
			
			// A packet needs its three header bytes before any length byte can be read.
			if (lOffset + 3 > lDataEnd) {
				Trace.print("packet header incomplete.");
				break;
			}
			
			// 解析出 MsgType [1byte - reserve] [1byte - msgType] 和可变头部  + 内容   可变头部类似于 remaining length
			System.arraycopy(pData, lOffset, lData, 0, 3);
			// Decodes the remaining length as base 128: the low seven bits of each byte, least
			// significant first, and a set high bit means another byte follows. The 7-byte lData
			// caps the field at four bytes. Example: 0x96 0x01 gives 22 + 1×128 = 150, and lSkip
			// ends at 5.
			while (lOffset + lSkip < lDataEnd && lSkip < lData.length) {
				// 剩余包长度
				lMsgType = pData[lOffset + lSkip];
				// The length bytes are kept so the rebuilt packet holds the header exactly as
				// received.
				lData[lSkip] = lMsgType;

				lTmpLen += (lMsgType & 127) * multiplier;
				multiplier = multiplier * 128;
				lSkip++;
				if ((lMsgType & 128) == 0) {
					lLengthComplete = true;
					break;
				}
			}

			if (!lLengthComplete) {
				// A length field that runs past the data, or past four bytes, stops the parsing of
				// the rest of the buffer.
				Trace.print("malformed remaining length.");
				break;
			}

			// 包头长度（类型 + 剩余长度字段）
			lLengthPktLength = lSkip;

			// 将真实消息内容部分拷贝到新的 lDecodeData 中
			if ((lDataEnd - (lOffset + lLengthPktLength)) < lTmpLen) {
				// A body shorter than its declared length is dropped. Moving the offset past the
				// declared end always goes beyond lDataEnd, so the loop ends.
				Trace.print("packet lost, will:" + lTmpLen + ", real:" + (lDataEnd - (lOffset + lLengthPktLength)));
				lOffset = lOffset + lLengthPktLength + lTmpLen; // 修改偏移量并放弃当前消息包
				continue;
			}

			// 创建切割好的消息内容
			lDecodeData = new byte[lLengthPktLength + lTmpLen];
			
			// The rebuilt packet holds the header plus the body. The body starts at
			// lLengthPktLength, which is passed to decode as the offset.
			for (int i = 0; i < lLengthPktLength; i++) {
				lDecodeData[i] = lData[i];
			}
			
			System.arraycopy(pData, lOffset + lLengthPktLength, lDecodeData, lLengthPktLength, lTmpLen);

			// 取出消息类型
			lMsgTypeShort = (short)((lDecodeData[0] << 8) + lDecodeData[1]);
			// The type is the first two header bytes combined as high byte and low byte.
			try {
				// decode builds the packet object, and process calls back the overload below that
				// matches its class. A failure is logged, and the next packet is still handled.
				Mqtt.decode(lDecodeData, lLengthPktLength, lMsgTypeShort).process(this);
			} catch (MqttException e) {
				e.printStackTrace();
				Trace.print(e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
			}

			// 剩余数据处理
			lOffset = lOffset + lLengthPktLength + lTmpLen;
		}
		return 0;
	}

	public void process(MqttConnect pConnect) {
		Trace.print("process MqttConnect");
	}

	public void process(MqttConnack pConnack) {
		Trace.print("process MqttConnack");

		// Pending QoS 2 publishes are discarded on every connect ack, whether it succeeded or not.
		qos2PubsArrived.clear();
		
		// Return code 0 marks the client CONNECTED. Any other code puts it back to CONNECTING.
		if (pConnack.returnCode == 0) {
			Trace.print("connect ack success.");
			pushClient.setPushConnState(PushNioClient.PUSHCONN_STATE.CONNECTED);
		} else {
			Trace.print("connect ack error:" + (int) pConnack.returnCode);
			pushClient.setPushConnState(PushNioClient.PUSHCONN_STATE.CONNECTING);
		}
	}

	public void process(MqttPublish pPublish) {
		Trace.print("process MqttPublish");
		// A publish with an id already stored replaces the earlier one. Delivery waits for the
		// PUBREL; only a PUBREC is sent now.
		qos2PubsArrived.put(Long.toString(pPublish.getMsgId()), pPublish);
		
		MqttPubrec lPubrec = new MqttPubrec();
		lPubrec.setMsgId(pPublish.getMsgId());
		pushClient.send(lPubrec.toBytes(), true, true);
	}

	public void process(MqttPuback pPuback) {
		Trace.print("process MqttPuback");
	}

	public void process(MqttPubrec pPubrec) {
		Trace.print("process MqttPubrec");

	}

	public void process(MqttPubrel pPubrel) {
		Trace.print("process MqttPubrel");
		
		// Converting the boxed id to a string produces the same key Long.toString stored.
		Long lMsgId = pPubrel.getMsgId();
		MqttPublish lPubPacket = (MqttPublish)qos2PubsArrived.get(lMsgId.toString());
		// A PUBREL for an unknown id delivers nothing but is still answered with a PUBCOMP, so a
		// repeated PUBREL never delivers twice.
		if (lPubPacket != null) {
			pushClient.publishArrived(lPubPacket.topicName, lPubPacket.getPayload());
		}
		
		qos2PubsArrived.remove(lMsgId.toString());
		
		MqttPubcomp lPubcomp = new MqttPubcomp();
		lPubcomp.setMsgId(lMsgId);
		pushClient.send(lPubcomp.toBytes(), true, true);
	}

	public void process(MqttPubcomp pPubcomp) {
		Trace.print("process MqttPubcomp");
	}

	public void process(MqttSubscribe pSubscribe) {
		Trace.print("process MqttSubscribe");
	}

	public void process(MqttSuback pSuback) {
		Trace.print("process MqttSuback");

	}

	public void process(MqttUnsubscribe pUnsubscribe) {
		Trace.print("process MqttUnsubscribe");
	}

	public void process(MqttUnsuback pUnsuback) {
		Trace.print("process MqttUnsuback");
	}

	public void process(MqttPingreq pPingreq) {
		Trace.print("process MqttPingreq");
	}

	public void process(MqttPingresp pPingresp) {
		Trace.print("process MqttPingresp");
	}

	public void process(MqttDisconnect pMqttDisconnect) {
		Trace.print("process MqttDisconnect");
	}
	
	public void process(MqttIsSubs pMqttIsSubs) {
		Trace.print("process MqttIsSubs");
	}
	
	public void process(MqttIsSubsAck pMqttIsSubsAck) {
		Trace.print("process MqttIsSubsAck");
	}
	
	public void process(MqttApplyToken pMqttApplyToken) {
		Trace.print("process MqttApplyToken");
	}
	
	public void process(MqttApplyTokenAck pMqttApplyTokenAck) {
		Trace.print("process MqttApplyTokenAck");
		pushClient.setPushToken(pMqttApplyTokenAck.getToken());
	}
	
	public void process(MqttLogOutAck pMqttLogOutAck) {
		Trace.print("process MqttLogOutAck");
		// A nonzero rc is reported as error 10006. Zero removes the request for yyuid, which is 0
		// when the ack carried no id.
		if (pMqttLogOutAck.getRc() != 0) {
			pushClient.onError(10006, "logout error");
		} else {
			pushClient.removeRequest(pMqttLogOutAck.getYyuid());
		}
	}
}
