package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.base.ResponsePacketBase;

/**
 * 结束白板回执: the result code and session only.
 * <p/>
 * 0x73D58 /n
 * <p/>
 * 474456
 */
public class EndSessionRespPacket extends ResponsePacketBase {
    public static final int URI = 0x73D58;

    @Override
    public String toString() {
        return "EndSessionRespPacket{" + "respCode=" + getRespCode() + '}';
    }
}
