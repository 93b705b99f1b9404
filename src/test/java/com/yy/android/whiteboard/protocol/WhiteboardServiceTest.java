/*
 * Drives WhiteboardService as the host would. A Host subclass of WHandler records every outgoing
 * byte array and the login and go-frame callbacks. Replies go in through onServiceData as
 * hand-built little-endian byte arrays. The main looper is idled after each batch so that anything
 * the service posted there runs before the assertions.
 */
package com.yy.android.whiteboard.protocol;

import android.os.Looper;

import com.yy.android.whiteboard.handler.WHandler;
import com.yy.android.whiteboard.model.data.broadcast.BroadcastOpaqueReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.GoFrameReqPacket;
import com.yy.android.whiteboard.model.data.req.GetFrameInfoReqPacket;
import com.yy.android.whiteboard.model.data.req.LoginReq;
import com.yy.android.whiteboard.model.data.resp.AddFrameRespPacket;
import com.yy.android.whiteboard.model.data.resp.DeleteFrameRespPacket;
import com.yy.android.whiteboard.model.data.resp.GetFrameInfoRespPacket;
import com.yy.android.whiteboard.model.data.resp.LoginResp;
import com.yy.android.whiteboard.model.data.resp.SendPaintDataInfoRespPacket;
import com.yy.protocol.sdk.ProtoPacket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Whiteboard signalling (svc 10051) from the host's side: what goes out, and what comes back in. */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Records only what the tests assert on; the other callbacks are required overrides that do
     * nothing.
     */
    static class Host extends WHandler {
        final List<byte[]> sent = new ArrayList<byte[]>();
        LoginResp login;
        GoFrameReqPacket goFrame;

        /**
         * Each outgoing packet is kept whole and in send order, so it can be parsed back as a
         * ProtoPacket header.
         */
        @Override public void sendProtocolData(byte[] bytes) { sent.add(bytes); }
        @Override public void onLoginResponse(LoginResp loginResp) { login = loginResp; }
        @Override public void onGoFrameReq(GoFrameReqPacket packet) { goFrame = packet; }
        @Override public void onBroadcastOpaqueReqPacket(BroadcastOpaqueReqPacket packet) { }
        @Override public void onLoginTimeout() { }
        @Override public void msgPaintUndoAble(boolean undoAble) { }
        @Override public void msgPaintRedoAble(boolean redoAble) { }
        @Override public void onCreateSession(String sessionId) { }
        @Override public void onRestoreTopicSessionResp(int resultCode) { }
        @Override public void onAddFrameResp(AddFrameRespPacket packet) { }
        @Override public void onFileUploadProcess(String filePath, float process) { }
        @Override public void onDeleteFrameResp(DeleteFrameRespPacket packet) { }
        @Override protected void onPaintResp(SendPaintDataInfoRespPacket packet) { }
        @Override public void onDownloadFrameFinish(String frameId) { }
    }

    /**
     * Written in order: a leading int, the URI, a short, a zero short, the length-prefixed session
     * id, then the body, where the int 30000 right after the session id is what
     * getHeartbeat_interval returns; the rest of the 128 bytes stays zero.
     */
    private static byte[] loginResp(String sessionId) {
        ByteBuffer b = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0).putInt(0x74158).putShort((short) 200);
        b.putShort((short) 0).putShort((short) sessionId.length()).put(sessionId.getBytes());
        b.putInt(30000).putInt(100).putInt(5).putShort((short) 10).putShort((short) 20);
        b.putInt(7).putInt(2).putInt(1).put((byte) 1);
        b.putShort((short) 0).putLong(1234L);
        return b.array();
    }

    @Test
    public void loginGoesOutAndTheRepliesReachTheHostByUri() throws Exception {
        Host host = new Host();
        WhiteboardService service = new WhiteboardService(tmp.getRoot().getPath(), "100_classroom", host);
        // The first packet sent after login is expected to carry LoginReq.URI.
        service.login(7, 42L);
        shadowOf(Looper.getMainLooper()).idle();
        ProtoPacket out = new ProtoPacket();
        out.unmarshall(host.sent.get(0));
        assertEquals(LoginReq.URI, out.getUri());

        // The login reply and a go-frame broadcast are both fed in before the looper is idled, so
        // one idle handles both.
        service.onServiceData(loginResp("s1"));
        service.onServiceData(new GoFrameReqPacket("1500_a", "s1", 7, 99L).marshall());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("s1", host.login.getSessionId());
        assertEquals(30000, host.login.getHeartbeat_interval());
        assertEquals("1500_a", host.goFrame.getFrameId());
    }

    /**
     * Same header as loginResp but with the GetFrameInfoRespPacket URI; the body holds three
     * length-prefixed strings (session, frame and opaque) and then zero counts.
     */
    private static byte[] frameInfoResp(String sessionId, String frameId, String opaque) {
        ByteBuffer b = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0).putInt(GetFrameInfoRespPacket.URI).putShort((short) 200);
        b.putShort((short) 0).putShort((short) sessionId.length()).put(sessionId.getBytes());
        b.putShort((short) frameId.length()).put(frameId.getBytes());
        b.putShort((short) opaque.length()).put(opaque.getBytes());
        b.putInt(0).putInt(0).putShort((short) 0); // no undo or redo paints, clear_happened
        return b.array();
    }

    /**
     * Counts sent packets by the URI in their header, so other kinds of outgoing packets don't
     * affect the count.
     */
    private static int sentWithUri(Host host, int uri) {
        int n = 0;
        for (byte[] bytes : host.sent) {
            ProtoPacket p = new ProtoPacket();
            p.unmarshall(bytes);
            if (p.getUri() == uri) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void frameInfoReplyForTheAwaitedFrameIsUsedWithoutAskingAgain() throws Exception {
        Host host = new Host();
        WhiteboardService service = new WhiteboardService(tmp.getRoot().getPath(), "100_classroom", host);
        service.login(7, 42L);
        // Login and entering frame 1500_a should on their own make the service ask once for that
        // frame's info.
        service.onServiceData(loginResp("s1"));
        service.onServiceData(new GoFrameReqPacket("1500_a", "s1", 7, 99L).marshall());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sentWithUri(host, GetFrameInfoReqPacket.URI));

        // The reply names the same session and frame; the count staying at 1 afterwards shows that
        // no repeat request followed.
        service.onServiceData(frameInfoResp("s1", "1500_a", "a.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sentWithUri(host, GetFrameInfoReqPacket.URI));
    }
}
