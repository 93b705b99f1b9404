package com.yy.android.whiteboard.model.data.resp;

import com.yy.android.whiteboard.model.data.base.ResponsePacketBase;

/**
 * 翻页回执: the result code and session only.
 * <p/>
 * 0x74A58 /n
 * <p/>
 * 477784
 */
public class GoFrameRespPacket extends ResponsePacketBase {
    public static final int URI = 0x74A58;

    @Override
    public String toString() {
        return "GoFrameRespPacket{" + "respCode=" + getRespCode() + '}';
    }
}
