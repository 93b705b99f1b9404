/*
 * Unit tests of the push protocol codec run without a broker. handler() builds a
 * MqttProtocolHandler over a PushNioClient whose callback records deliveries and error codes.
 * decode copies how the handler finds a packet's header before calling Mqtt.decode. The tests
 * cover QoS 2 delivery at PUBREL with several packets in one buffer, dropping of truncated input,
 * round trips of connect, logout ack and subscribe packets, and rejection of an unknown type.
 */
package com.ibm.mqtt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MqttCodecTest {

    private final List<String> arrived = new ArrayList<String>();
    private final List<Integer> errors = new ArrayList<Integer>();

    private MqttProtocolHandler handler() throws Exception {
        PushNioClient client = new PushNioClient("127.0.0.1", 1);
        // An empty token folder opens no socket and only reports 10001.
        client.init("", new MqttSimpleCallback() {
            public void connectionLost() {
            }

            public void publishArrived(String topic, byte[] payload, int qos, boolean retained) {
                // Records the topic, the payload and its length, so the length is checked
                // separately from the content.
                arrived.add(topic + "=" + new String(payload) + "/" + payload.length);
            }

            public void onError(int code, String description) {
                errors.add(code);
            }
        });
        return new MqttProtocolHandler(client);
    }

    /**
     * Concatenates the parts in order, starting from an empty array.
     */
    private static byte[] join(byte[]... parts) {
        byte[] all = new byte[0];
        for (byte[] p : parts) {
            all = MqttUtils.concatArray(all, p);
        }
        return all;
    }

    @Test
    public void publishIsDeliveredOnceAtPubrelAcrossPacketsInOneBuffer() throws Exception {
        MqttProtocolHandler handler = handler();
        StringBuilder big = new StringBuilder();
        // A 300-byte payload is large enough to need a two-byte remaining length.
        for (int i = 0; i < 300; i++) {
            big.append('x');
        }
        MqttPublish publish = new MqttPublish();
        publish.setQos(2);
        // A 64-bit message id, which accounts for the 8 in the expected length below.
        publish.setMsgId(0x1122334455667788L);
        publish.topicName = "yyedu/app/ielts";
        publish.setPayload(big.toString().getBytes());
        MqttPubrel pubrel = new MqttPubrel();
        pubrel.setMsgId(0x1122334455667788L);
        byte[] publishBytes = publish.toBytes();
        // 300 payload bytes plus topic and id need a two-byte remaining length.
        assertEquals(3 + 2 + 17 + 8 + 300, publishBytes.length);

        // A publish followed by two identical PUBRELs in one buffer; the second PUBREL must not
        // deliver the message again.
        byte[] buffer = join(publishBytes, pubrel.toBytes(), pubrel.toBytes());
        // handle takes the byte count separately from the array, which lets the truncation test
        // pass a shorter length with the same array.
        assertEquals(0, handler.handle(buffer, buffer.length));

        // Exactly one delivery, even though the buffer holds two PUBRELs.
        assertEquals(1, arrived.size());
        assertEquals("yyedu/app/ielts=" + big + "/300", arrived.get(0));
        assertEquals(1, errors.size()); // only the 10001 of the empty folder
    }

    @Test
    public void truncatedPacketIsDroppedWithoutDelivery() throws Exception {
        MqttProtocolHandler handler = handler();
        MqttPublish publish = new MqttPublish();
        publish.setQos(2);
        publish.setMsgId(7);
        publish.topicName = "t";
        publish.setPayload("hello".getBytes());
        MqttPubrel pubrel = new MqttPubrel();
        pubrel.setMsgId(7);
        byte[] whole = join(publish.toBytes(), pubrel.toBytes());
        // Cutting off the last two bytes leaves the PUBREL incomplete, and nothing is delivered.
        assertEquals(0, handler.handle(whole, whole.length - 2));
        // Three bytes hold only the start of a packet, and handle reports -1.
        assertEquals(-1, handler.handle(whole, 3));
        assertEquals(0, arrived.size());
    }

    @Test
    public void connectAndAcksSurviveTheDecoder() throws Exception {
        MqttContext context = new MqttContext();
        context.setClientId("tk01");
        context.setDeviceId("dev-1");
        context.setAppId("yyedu");
        // This uid exceeds Integer.MAX_VALUE, so the round trip shows it is not cut down to a
        // signed int.
        context.setYYUid(4200000000L);
        context.setPlatform((byte) 1);
        MqttConnect connect = new MqttConnect();
        connect.KeepAlive = 60;
        connect.context = context;
        MqttConnect decoded = (MqttConnect) decode(connect.toBytes());
        assertEquals(60, decoded.KeepAlive);
        assertEquals("tk01", decoded.context.getClientId());
        assertEquals("dev-1", decoded.context.getDeviceId());
        assertEquals("yyedu", decoded.context.getAppId());
        assertEquals(4200000000L, decoded.context.getYYUid());
        assertEquals(1, decoded.context.getPlatform());

        MqttLogOutAck ack = new MqttLogOutAck();
        ack.setRc((short) 3);
        ack.setYyuid(42);
        MqttLogOutAck ackDecoded = (MqttLogOutAck) decode(ack.toBytes());
        assertEquals(3, ackDecoded.getRc());
        assertEquals(42, ackDecoded.getYyuid());

        MqttSubscribe subscribe = new MqttSubscribe();
        subscribe.setMsgId(9);
        subscribe.yyuid = 42;
        subscribe.appid = "yyedu";
        subscribe.topics = new String[] { "a", "b/c" };
        // One QoS per topic, in the same order; both arrays are compared element by element.
        subscribe.topicsQoS = new byte[] { 2, 1 };
        MqttSubscribe subDecoded = (MqttSubscribe) decode(subscribe.toBytes());
        assertArrayEquals(subscribe.topics, subDecoded.topics);
        assertArrayEquals(subscribe.topicsQoS, subDecoded.topicsQoS);
        assertEquals(42, subDecoded.yyuid);
    }

    @Test(expected = MqttException.class)
    public void unknownTypeIsRejected() throws Exception {
        // The type argument names no known packet, so decode must throw MqttException.
        Mqtt.decode(new byte[] { 0, 99, 0, 0 }, 4, (short) 99);
    }

    /** Decodes a packet the way MqttProtocolHandler.handle does. */
    private static MqttPacket decode(byte[] packet) throws MqttException {
        // The remaining-length bytes start at index 3, and each byte with its high bit set is
        // followed by another. Example: a single length byte without the high bit leaves offset at
        // 3, so decoding starts at 4.
        int offset = 3;
        while ((packet[offset] & 0x80) != 0) {
            offset++;
        }
        // The first two bytes form the packet type, high byte first.
        return Mqtt.decode(packet, offset + 1, (short) ((packet[0] << 8) + packet[1]));
    }
}
