/*
 * Encodes and decodes a notice of three ints: teacher uid, heartbeat backoff time range and class
 * duration. marshall writes them into the inherited mBuffer before handing off to the base
 * marshall. unmarshall reads them back in the same order after the base has read its part, so the
 * two orders must stay identical for a round trip to work.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.protocol.sdk.ProtoPacket;

/**
 * 办理进教室请求通知消息
 * <p/>
 * 字段:
 * teacher_uid    int        老师uid
 * heartbeat_backoff_time_range   int    心跳退避时间范围
 * class_duration    int    上课时长
 * <p/>
 */
public class BeginClassNotice extends ProtoPacket {
    public static final int SERVICE_C2S_SVID = 99;
    public static final int URI = 1123;

    /**
     * 老师的uid
     */
    private int teacherUid;

    /**
     * heartbeat_backoff_time_range - 心跳前退时间范围
     */
    private int heartbeatBackoffTimeRange;

    /**
     * 上课时长
     */
    private int classDuration;

    @Override
    public byte[] marshall() {
        mBuffer.putInt(teacherUid);
        mBuffer.putInt(heartbeatBackoffTimeRange);
        mBuffer.putInt(classDuration);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        // Pops must run after super.unmarshall and in the order marshall puts them. Because all
        // three fields are ints, swapping two would silently exchange their values.
        teacherUid = popInt();
        heartbeatBackoffTimeRange = popInt();
        classDuration = popInt();
    }

    public int getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(int teacherUid) {
        this.teacherUid = teacherUid;
    }

    public int getHeartbeatBackoffTimeRange() {
        return heartbeatBackoffTimeRange;
    }

    public void setHeartbeatBackoffTimeRange(int heartbeatBackoffTimeRange) {
        this.heartbeatBackoffTimeRange = heartbeatBackoffTimeRange;
    }

    public int getClassDuration() {
        return classDuration;
    }

    public void setClassDuration(int classDuration) {
        this.classDuration = classDuration;
    }

    @Override
    public String toString() {
        // Appends the base class's toString after this packet's fields.
        return "BeginClassNotice{" +
                "teacherUid=" + teacherUid +
                ", heartbeatBackoffTimeRange=" + heartbeatBackoffTimeRange +
                ", classDuration=" + classDuration +
                "}" + super.toString();
    }
}
