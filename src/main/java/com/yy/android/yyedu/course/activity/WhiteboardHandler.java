/*
 * Bridges whiteboard engine callbacks to ChannelActivity. Session creation, login, frame add,
 * frame go, broadcast packets, frame download finish and login timeout are forwarded, and outgoing
 * protocol bytes are sent as a service data request on the activity's channel. Undo/redo state,
 * session restore, paint responses, upload progress and frame delete are ignored. The activity is
 * held weakly, and callbacks after it is collected do nothing.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.whiteboard.handler.WHandler;
import com.yy.android.whiteboard.model.data.broadcast.BroadcastOpaqueReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.GoFrameReqPacket;
import com.yy.android.whiteboard.model.data.resp.AddFrameRespPacket;
import com.yy.android.whiteboard.model.data.resp.DeleteFrameRespPacket;
import com.yy.android.whiteboard.model.data.resp.LoginResp;
import com.yy.android.whiteboard.model.data.resp.SendPaintDataInfoRespPacket;
import com.bratevik.outlet.SvcRequest;

import java.lang.ref.WeakReference;

class WhiteboardHandler extends WHandler {


    /**
     * Read on each callback. It is null after the activity is collected, and the callback then
     * returns without effect.
     */
    private WeakReference<ChannelActivity> activityRef;

    public WhiteboardHandler(ChannelActivity channelActivity) {
        this.activityRef = new WeakReference<>(channelActivity);
    }

    @Override
    public void msgPaintUndoAble(boolean isEnble) {

    }

    @Override
    public void msgPaintRedoAble(boolean isEnble) {

    }


    @Override
    public void onCreateSession(String sessionID) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.setTopicSessionId(sessionID);
        }
    }

    @Override
    public void onLoginResponse(LoginResp loginResp) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onWhiteboardLogin(loginResp);
        }
    }

    @Override
    public void onRestoreTopicSessionResp(int result) {

    }


    @Override
    public void onAddFrameResp(AddFrameRespPacket addFrameRespPacket) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onAddFrame(addFrameRespPacket);
        }
    }


    @Override
    public void onGoFrameReq(GoFrameReqPacket goFrameReqPacket) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onGoFrame(goFrameReqPacket);
        }
    }

    @Override
    public void sendProtocolData(byte[] bytes) {

        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            // Bytes are tagged with 10051 and the activity's sid. If the activity has been
            // collected, they are discarded rather than queued.
            SvcRequest.SvcDataReq dataReq = new SvcRequest.SvcDataReq(10051, activity.sid, bytes);
            activity.courseApp.getService().sendRequest(dataReq);
        }
    }

    @Override
    public void onBroadcastOpaqueReqPacket(BroadcastOpaqueReqPacket broadcastOpaqueReqPacket) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onBroadcastOpaque(broadcastOpaqueReqPacket);
        }
    }


    @Override
    protected void onPaintResp(SendPaintDataInfoRespPacket send) {

    }

    @Override
    public void onFileUploadProcess(String fileId, float process) {

    }


    @Override
    public void onDeleteFrameResp(DeleteFrameRespPacket deleteFrameRespPacket) {

    }

    /**
     * A finished frame download is forwarded to onStartClassReady together with its download URL.
     */
    @Override
    public void onDownloadFrameFinish(String downloadUrl) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onStartClassReady(downloadUrl);
        }
    }

    /**
     * A whiteboard login timeout leads to onWhiteboardRelogin on the activity.
     */
    @Override
    public void onLoginTimeout() {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onWhiteboardRelogin();
        }
    }
}
