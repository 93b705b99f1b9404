/*
 * Round-trips whiteboard packets through their own marshall and unmarshall code, with no network.
 * A 1500-point brush stroke is encoded into a paint stream, carried in a PaintReqPacket and
 * decoded back. PaintData equality is checked by paint id, and a hand-built little-endian
 * sync-time reply is parsed.
 */
package com.yy.android.whiteboard.model.data;

import com.yy.android.whiteboard.model.data.VectogramData.VectorPoint;
import com.yy.android.whiteboard.model.data.broadcast.PaintReqPacket;
import com.yy.android.whiteboard.model.data.resp.SyncTimeRespPacket;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Whiteboard signalling (svc 10051) through the packets' own codecs. */
public class WhiteboardCodecTest {

    @Test
    public void brushStrokeSurvivesThePaintPacketAndItsCompressedStream() {
        VectogramData stroke = new VectogramData();
        stroke.type = 3; // brush
        stroke.listPoint = new ArrayList<VectorPoint>();
        // A long stroke: its points alone take more than 8 KB.
        for (int i = 0; i < 1500; i++) {
            // Point i is (10 + i, 300 - i), so point 1 is (11, 299), as checked at the end.
            VectorPoint p = new VectorPoint();
            p.m_x = 10 + i;
            p.m_y = 300 - i;
            stroke.listPoint.add(p);
        }
        stroke.pointNum = 1500;
        PaintData paint = new PaintData();
        paint.setPaintId("p1");
        paint.setDrawData(stroke);
        // Encodes the stroke into the paint stream; the packet is marshalled after this, so the
        // stream goes with it.
        paint.paresVectogramDataToPaintStream();
        PaintReqPacket sent = new PaintReqPacket();
        sent.setSession_id("s1");
        sent.setFrameId("f1");
        sent.setPaintData(paint);

        PaintReqPacket got = new PaintReqPacket();
        got.unmarshall(sent.marshall());
        // Decodes the received paint stream back into draw data before it is read.
        got.parsePaintStream();
        assertEquals("f1", got.getFrameId());
        assertEquals("p1", got.getPaintData().getPaintId());
        VectogramData drawn = got.getPaintData().getDrawData();
        assertEquals(1500, drawn.pointNum);
        assertEquals(11, drawn.listPoint.get(1).m_x);
        assertEquals(299, drawn.listPoint.get(1).m_y);
    }

    @Test
    public void paintsWithOneIdAreOneInASetAndHashingKeepsTheirStream() {
        PaintData first = new PaintData();
        first.setPaintId("p1");
        first.setPaintStream(new byte[] {1, 2});
        PaintData second = new PaintData();
        second.setPaintId("p1");
        // Same id with different streams still gives one set element, so equals and hashCode go by
        // the id.
        assertEquals(1, new HashSet<PaintData>(Arrays.asList(first, second)).size());
        assertFalse(new PaintData().equals(first));
        // first has a stream but no draw data; after this call its stream is still {1, 2}.
        first.paresVectogramDataToPaintStream();
        assertArrayEquals(new byte[] {1, 2}, first.getPaintStream());
    }

    @Test
    public void syncTimeReplyCarriesClientThenServerStamps() {
        ByteBuffer b = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0).putInt(SyncTimeRespPacket.URI).putShort((short) 200);
        b.putShort((short) 0).putShort((short) 2).put("s1".getBytes()); // respCode, sessionId
        // Two stamps of two ints each: the client's seconds are read from 1000, and the server's
        // usec and seconds from 250 and 1005, so within a stamp the usec field comes first.
        b.putInt(500).putInt(1000).putInt(250).putInt(1005);
        SyncTimeRespPacket resp = new SyncTimeRespPacket();
        resp.unmarshall(b.array());
        assertEquals(1000, resp.getClient_timestamp().getSec());
        assertEquals(250, resp.getServer_timestamp().getUsec());
        assertEquals(1005, resp.getServer_timestamp().getSec());
    }
}
