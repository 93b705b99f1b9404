/*
 * End-of-session broadcast read from bytes. After the session header it takes a one-byte reason
 * and then the int operator_id.
 */
package com.yy.android.whiteboard.model.data.broadcast;

import com.yy.android.whiteboard.model.data.base.RequestPacketBase;

/**
 * @fileName EndSessionNoticePacket
 * @description 结束会话的广播包
 */
public class EndSessionNoticePacket extends RequestPacketBase {
    public static final int URI = 0x75E58;
    public byte reason;
    public int operator_id;//: 人为结束会话的操作者的uid(即请求是由这个uid这端发起的）

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // reason is popped before operator_id; swapping the two reads would mix up the values.
        this.reason=popByte();
        this.operator_id=popInt();
    }

    @Override
    public String toString() {
        return "EndSessionNoticePacket{" +
                "reason=" + reason +
                ", operator_id=" + operator_id +
                '}';
    }
}
