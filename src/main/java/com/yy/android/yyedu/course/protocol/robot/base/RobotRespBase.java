/*
 * Base for robot-service replies, whose header is version and response code as two shorts followed
 * by an int sequence id. pushData writes that header and unmarshall reads it back in the same
 * order after the parent's decoding, so each reply subclass calls super.unmarshall before popping
 * its own body fields.
 */
package com.yy.android.yyedu.course.protocol.robot.base;

import com.yy.protocol.sdk.ProtoPacket;

public class RobotRespBase extends ProtoPacket {
    protected final static int SERVICE_SVID = 99;
    private short version_id;
    private short resp_code;
    private int seq_id;

    public void pushData() {
        pushShort(version_id);
        pushShort(resp_code);
        pushInt(seq_id);
    }

    @Override
    public byte[] marshall() {
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);

        // Shorts are popped with popShort to match pushShort; popping them as ints would shift
        // every later field.
        version_id = this.popShort();
        resp_code = this.popShort();
        seq_id = this.popInt();
    }

    public short getVersion_id() {
        return version_id;
    }

    public void setVersion_id(short version_id) {
        this.version_id = version_id;
    }

    public short getResp_code() {
        return resp_code;
    }

    public void setResp_code(short resp_code) {
        this.resp_code = resp_code;
    }

    public int getSeq_id() {
        return seq_id;
    }

    public void setSeq_id(int seq_id) {
        this.seq_id = seq_id;
    }

    @Override
    public String toString() {
        return "RobotRespBase{" +
                "version_id=" + version_id +
                ", resp_code=" + resp_code +
                ", seq_id=" + seq_id +
                '}' + super.toString();
    }
}
