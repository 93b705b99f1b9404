/*
 * Base for requests to the robot service. pushData writes version, subchannel and sequence id as
 * three ints in that order, and unmarshall reads the same three ints back after the parent's
 * decoding. Subclasses place their own fields after these three.
 */
package com.yy.android.yyedu.course.protocol.robot.base;

import com.yy.protocol.sdk.ProtoPacket;

public class RobotReqBase extends ProtoPacket {
    protected final static int SERVICE_SVID = 99;

    public void pushData() {
        // This write order must match the pop order in unmarshall, or the three values would swap
        // places when decoded.
        pushInt(version_id);
        pushInt(subchannel_id);
        pushInt(seq_id);
    }

    private int version_id;
    private int subchannel_id;
    private int seq_id;

    @Override
    public byte[] marshall() {
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // The parent decodes first; the three ints are popped only afterwards, in the same order
        // they were pushed.
        super.unmarshall(data);

        version_id = this.popInt();
        subchannel_id = this.popInt();
        seq_id = this.popInt();
    }

    public int getVersion_id() {
        return version_id;
    }

    public void setVersion_id(int version_id) {
        this.version_id = version_id;
    }

    public int getSubchannel_id() {
        return subchannel_id;
    }

    public void setSubchannel_id(int subchannel_id) {
        this.subchannel_id = subchannel_id;
    }

    public int getSeq_id() {
        return seq_id;
    }

    public void setSeq_id(int seq_id) {
        this.seq_id = seq_id;
    }

    @Override
    public String toString() {
        return "RobotPacketBase{" +
                "version_id=" + version_id +
                ", subchannel_id=" + subchannel_id +
                ", seq_id=" + seq_id +
                '}';
    }
}
