/*
 * Base packet for server broadcasts whose own field is a single int sequence id: pushData writes
 * it and unmarshall reads it back.
 */
package com.yy.android.yyedu.course.protocol.robot.base;

import com.yy.protocol.sdk.ProtoPacket;

public class RobotBroadcastBase extends ProtoPacket {
    protected final static int SERVICE_SVID = 99;

    public void pushData() {
        pushInt(seqId);
    }

    private int seqId;

    @Override
    public byte[] marshall() {
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // The parent decodes first, then seqId is popped, so subclasses must call super.unmarshall
        // before popping their own body.
        seqId = this.popInt();
    }

    public int getSeqId() {
        return seqId;
    }

    public void setSeqId(int seqId) {
        this.seqId = seqId;
    }

    @Override
    public String toString() {
        return "RobotBroadcastBase{" +
                "seqId=" + seqId +
                '}' + super.toString();
    }
}
