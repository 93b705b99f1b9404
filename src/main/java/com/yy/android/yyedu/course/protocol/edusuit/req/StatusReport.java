/*
 * Builds a status report for a subchannel that names a user, the teacher and a one-byte class
 * status. The constructor sets the header, a global sequence id from SessionCache and a per-class
 * local sequence id. marshall then writes the base data followed by the payload.
 */
package com.yy.android.yyedu.course.protocol.edusuit.req;

import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.course.protocol.edusuit.base.RequestPacketBase;

/**
 * 统一心跳包
 */
public class StatusReport extends RequestPacketBase {
    public static final int URI = 0x3B63; // 15203
    private static int localSeqId = 0;

    private int uid;
    private int teacherUid;
    private byte class_status;

    public StatusReport(int subchannelId, int uid, int teacherUid, byte class_status, short serverId) {
        super.setUri(URI);
        super.setServerId(serverId);
        super.setSubchannelId(subchannelId);
        SessionCache.instance();
        super.setGlobalSeqId(SessionCache.getGlobalSeqId(true));
        super.setLocalSeqId(localSeqId++);

        this.uid = uid;
        this.teacherUid = teacherUid;
        this.class_status = class_status;
    }

    @Override
    public byte[] marshall() {
        // Base data goes first, and the payload fields follow in a fixed order: uid, teacherUid,
        // then class_status.
        super.putBaseData();
        pushInt(uid);
        pushInt(teacherUid);
        pushByte(class_status);
        return super.marshall();
    }

    @Override
    public String toString() {
        return "StatusReport{" + "uid=" + uid +
                ", teacherUid=" + teacherUid +
                ", class_status=" + class_status +
                '}' + super.toString();
    }
}
