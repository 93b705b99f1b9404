package com.yy.android.whiteboard.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.android.whiteboard.model.data.broadcast.BroadcastOpaqueReqPacket;
import com.yy.android.whiteboard.model.data.broadcast.GoFrameReqPacket;
import com.yy.android.whiteboard.model.data.resp.AddFrameRespPacket;
import com.yy.android.whiteboard.model.data.resp.DeleteFrameRespPacket;
import com.yy.android.whiteboard.model.data.resp.LoginResp;
import com.yy.android.whiteboard.model.data.resp.SendPaintDataInfoRespPacket;

/**
 * The host's side of the whiteboard: WhiteBoardHandler.CommunicatorWrapper posts each event as a
 * message (what 1001 to 1014, values in the message's Bundle) and this handler, on the main
 * thread, hands it to the matching method.
 */
public abstract class WHandler extends Handler {

    public WHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        switch (msg.what) {
            case 1001:
                sendProtocolData(data.getByteArray("data"));
                break;
            case 1002:
                onBroadcastOpaqueReqPacket((BroadcastOpaqueReqPacket) data.getSerializable("broadcastOpaqueReqPacket"));
                break;
            case 1003:
                onGoFrameReq((GoFrameReqPacket) data.getSerializable("goFrameReqPacket"));
                break;
            case 1004:
                onLoginTimeout();
                break;
            case 1005:
                msgPaintUndoAble(data.getBoolean("undoAble"));
                break;
            case 1006:
                msgPaintRedoAble(data.getBoolean("redoAble"));
                break;
            case 1007:
                onCreateSession(data.getString("sessionId"));
                break;
            case 1008:
                onLoginResponse((LoginResp) data.getSerializable("onLoginResponse"));
                break;
            case 1009:
                onRestoreTopicSessionResp(data.getInt("resultCode"));
                break;
            case 1010:
                onAddFrameResp((AddFrameRespPacket) data.getSerializable("onAddFrameResp"));
                break;
            case 1011:
                onFileUploadProcess(data.getString("filePath"), data.getFloat("process"));
                break;
            case 1012:
                onDeleteFrameResp((DeleteFrameRespPacket) data.getSerializable("deleteFrameRespPacket"));
                break;
            case 1013:
                onPaintResp((SendPaintDataInfoRespPacket) data.getSerializable("response"));
                break;
            case 1014:
                onDownloadFrameFinish(data.getString("frameId"));
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }

    public abstract void sendProtocolData(byte[] bytes);

    public abstract void onBroadcastOpaqueReqPacket(BroadcastOpaqueReqPacket packet);

    public abstract void onGoFrameReq(GoFrameReqPacket packet);

    public abstract void onLoginTimeout();

    public abstract void msgPaintUndoAble(boolean undoAble);

    public abstract void msgPaintRedoAble(boolean redoAble);

    public abstract void onCreateSession(String sessionId);

    public abstract void onLoginResponse(LoginResp loginResp);

    public abstract void onRestoreTopicSessionResp(int resultCode);

    public abstract void onAddFrameResp(AddFrameRespPacket packet);

    public abstract void onFileUploadProcess(String filePath, float process);

    public abstract void onDeleteFrameResp(DeleteFrameRespPacket packet);

    protected abstract void onPaintResp(SendPaintDataInfoRespPacket packet);

    public abstract void onDownloadFrameFinish(String frameId);
}
