/*
 * Decodes the login reply into limits, counts, thread and version settings, the teacher-online
 * flag, the current frame ID and a millisecond time. unmarshall reads the base part and then
 * eleven fields in a fixed order with no guard, so every field must be present. Getters and
 * setters expose them, and toString appends the base class's text.
 */
package com.yy.android.whiteboard.model.data.resp;

import com.yy.android.whiteboard.model.data.base.ResponsePacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.io.Serializable;

/**
 * <p/>
 * 登录回应消息。
 */
public class LoginResp extends ResponsePacketBase implements Serializable {
    /**
     * uri=0x74158
     */
    public static final int URI = 0x74158;

    /**
     * These are byte constants of the same type as teacher_online_flag; nothing in this class
     * compares them against it.
     */
    public static final byte TEACHER_ONLINE = 1;
    public static final byte TEACHER_OFFLINE = 2;

    /**
     * 心跳间隔（s）
     */
    private int heartbeat_interval;

    /**
     * 最大观众数量
     */
    private int max_audience_limit;

    /**
     * 当前观众数
     */
    private int audience_count;

    /**
     * 最大笔数
     */
    private short max_paint_limit;

    /**
     * 最大页数
     */
    private short max_page_limit;

    /**
     * 子频道id
     */
    private int subchannel_id;

    /**
     * 图片并发下载线程数
     */
    private int download_thread_num;

    /**
     * 图片下载时用户下载的版本
     */
    private int version;

    /**
     * 主讲是否在线
     */
    private byte teacher_online_flag;

    /**
     * 当前帧id
     */
    private String current_frame_id;

    /**
     * Read last, after the current frame ID.
     */
    private long msec;

    public LoginResp() {
        super();
    }

    /**
     * Each pop method sets how much of the buffer a field takes, so the declared types define the
     * layout. With 4, 2 and 1 byte widths, the fixed part before current_frame_id is 3×4 + 2×2 +
     * 3×4 + 1 = 29 bytes. Switching max_paint_limit to popInt would shift every later field by two
     * bytes.
     */
    public void unmarshall(byte[] buf) {
        super.unmarshall(buf);
        // No try surrounds these pops. A pop that throws stops the rest, and the exception goes to
        // the caller.
        heartbeat_interval = popInt();
        max_audience_limit = popInt();
        audience_count = popInt();
        max_paint_limit = popShort();
        max_page_limit = popShort();
        subchannel_id = popInt();
        download_thread_num = popInt();
        version = popInt();
        teacher_online_flag = popByte();
        // The frame ID follows the flag byte and is decoded as UTF-8. msec comes only after it, so
        // msec's position depends on the string's length.
        current_frame_id = popString(BitType.BIT_16, "UTF-8");
        msec = popLong();
    }

    public int getHeartbeat_interval() {
        return heartbeat_interval;
    }

    public void setHeartbeat_interval(int heartbeat_interval) {
        this.heartbeat_interval = heartbeat_interval;
    }

    public int getMax_audience_limit() {
        return max_audience_limit;
    }

    public void setMax_audience_limit(int max_audience_limit) {
        this.max_audience_limit = max_audience_limit;
    }

    public int getAudience_count() {
        return audience_count;
    }

    public void setAudience_count(int audience_count) {
        this.audience_count = audience_count;
    }

    public short getMax_paint_limit() {
        return max_paint_limit;
    }

    public void setMax_paint_limit(short max_paint_limit) {
        this.max_paint_limit = max_paint_limit;
    }

    public short getMax_page_limit() {
        return max_page_limit;
    }

    public void setMax_page_limit(short max_page_limit) {
        this.max_page_limit = max_page_limit;
    }

    public int getSubchannel_id() {
        return subchannel_id;
    }

    public void setSubchannel_id(int subchannel_id) {
        this.subchannel_id = subchannel_id;
    }

    public int getDownload_thread_num() {
        return download_thread_num;
    }

    public void setDownload_thread_num(int download_thread_num) {
        this.download_thread_num = download_thread_num;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public byte getTeacher_online_flag() {
        return teacher_online_flag;
    }

    public void setTeacher_online_flag(byte teacher_online_flag) {
        this.teacher_online_flag = teacher_online_flag;
    }

    public String getCurrent_frame_id() {
        return current_frame_id;
    }

    public void setCurrent_frame_id(String current_frame_id) {
        this.current_frame_id = current_frame_id;
    }

    public long getMsec() {
        return msec;
    }


    public void setMsec(long msec) {
        this.msec = msec;
    }

    @Override
    public String toString() {
        return "LoginResp{" +
                "heartbeat_interval=" + heartbeat_interval +
                ", max_audience_limit=" + max_audience_limit +
                ", audience_count=" + audience_count +
                ", max_paint_limit=" + max_paint_limit +
                ", max_page_limit=" + max_page_limit +
                ", subchannel_id=" + subchannel_id +
                ", download_thread_num=" + download_thread_num +
                ", version=" + version +
                ", teacher_online_flag=" + teacher_online_flag +
                ", current_frame_id='" + current_frame_id + '\'' +
                ", msec=" + msec +
                '}' + super.toString();
    }
}
