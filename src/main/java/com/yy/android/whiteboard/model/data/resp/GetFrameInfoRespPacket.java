/*
 * Decodes frame information. After the base part, a FrameInfo object is popped through the
 * marshallable route, then a short clear flag. The fields are public and read directly, without
 * getters.
 */
package com.yy.android.whiteboard.model.data.resp;

import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.whiteboard.model.data.base.ResponsePacketBase;

/**
 * 获取帧信息回应Packet。
 * <p/>
 * uri=0x77758
 *
 */
public class GetFrameInfoRespPacket extends ResponsePacketBase {
    public static final int URI = 0x77758;

    /**
     * SDK帧信息
     */
    public FrameInfo frameInfo;

    /**
     * 是否清除屏幕 0或1 没用。
     */
    public short clear_happened;

    /**
     * 终端生成绘画的毫秒时间值
     */
    public long msec;

    public void unmarshall(byte[] buf) {
        super.unmarshall(buf);
        // popMarshallable is given FrameInfo.class and its result is cast back. The FrameInfo must
        // be fully consumed before clear_happened can be read from the right place.
        frameInfo = (FrameInfo) popMarshallable(FrameInfo.class);
        clear_happened = popShort();
    }

    public GetFrameInfoRespPacket() {
        super();
    }

    @Override
    public String toString() {
        return "GetFrameInfoRespPacket{" +
                "frameInfo=" + frameInfo +
                ", clear_happened=" + clear_happened +
                ", msec=" + msec +
                '}';
    }
}
