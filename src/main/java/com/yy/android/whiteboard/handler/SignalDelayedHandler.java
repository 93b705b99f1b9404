package com.yy.android.whiteboard.handler;

import android.os.Looper;
import android.os.Message;

import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.data.req.GetFrameInfoReqPacket;
import com.yy.android.whiteboard.model.data.req.SyncTimeReqPacket;

/**
 * The whiteboard's timed signalling, run on its own thread: the frame-info retries (every 3 s
 * while the frame is missing, for 15 s; arg2 holds the seconds passed), the login timeout
 * (reported when no login reply came) and the clock sync (three requests 5 minutes apart; arg2
 * holds the round).
 */
class SignalDelayedHandler extends SignalHandler<WhiteBoardHandler> {
    private static final String TAG = "WhiteBoardHandler";

    private static final int MSG_RETRY_GET_FRAME_INFO_REQUEST = 0x01;
    private static final int MSG_LOGIN_TIMEOUT = 0x02;
    private static final int MSG_TIME_SYNC = 0x03;

    private static final int FRAME_INFO_RETRY_SECONDS = 3;
    private static final int FRAME_INFO_RETRY_LIMIT_SECONDS = 15;
    private static final int TIME_SYNC_ROUNDS = 3;
    private static final long TIME_SYNC_INTERVAL = 300000L;

    SignalDelayedHandler(WhiteBoardHandler handler, Looper looper) {
        super(handler, looper);
    }

    @Override
    protected void handleMessage(WhiteBoardHandler handler, Message msg) {
        switch (msg.what) {
            case MSG_RETRY_GET_FRAME_INFO_REQUEST: {
                String frameId = (String) msg.obj;
                if (handler.getFrameInfo(frameId) != null) {
                    break;
                }
                if (msg.arg2 > 0) {
                    GetFrameInfoReqPacket packet = new GetFrameInfoReqPacket(frameId, handler.getSession_id(),
                            handler.mSubChannelId);
                    YLog.info(TAG, "retry getFrameInfoReq: " + packet.toString());
                    handler.communicatorWrapper.sendProtocolData(packet.marshall());
                }
                if (msg.arg2 < FRAME_INFO_RETRY_LIMIT_SECONDS) {
                    Message next = obtainMessage(MSG_RETRY_GET_FRAME_INFO_REQUEST, frameId);
                    next.arg2 = msg.arg2 + FRAME_INFO_RETRY_SECONDS;
                    sendMessageDelayed(next, FRAME_INFO_RETRY_SECONDS * 1000L);
                }
                break;
            }
            case MSG_LOGIN_TIMEOUT:
                if (!handler.loginResponsed) {
                    handler.communicatorWrapper.onLoginTimeout();
                }
                break;
            case MSG_TIME_SYNC: {
                long now = System.currentTimeMillis();
                SyncTimeReqPacket packet = new SyncTimeReqPacket(handler.getSession_id(), handler.mSubChannelId,
                        (int) (now % 1000 * 1000), (int) (now / 1000));
                YLog.info(TAG, "syncTime:" + packet.toString());
                handler.communicatorWrapper.sendProtocolData(packet.marshall());
                if (msg.arg2 + 1 < TIME_SYNC_ROUNDS) {
                    Message next = obtainMessage(MSG_TIME_SYNC);
                    next.arg2 = msg.arg2 + 1;
                    sendMessageDelayed(next, TIME_SYNC_INTERVAL);
                }
                break;
            }
            default:
                break;
        }
    }
}
