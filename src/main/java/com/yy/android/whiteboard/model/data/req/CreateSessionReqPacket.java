/*
 * Builds the request that creates or restores a whiteboard for a sub-session. It stamps the
 * current millisecond time when the object is built and can carry a topic description. marshall
 * writes the time, then the description.
 */
package com.yy.android.whiteboard.model.data.req;

import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.model.data.base.SimpleRequestPacketBase;
import com.yy.protocol.sdk.enums.BitType;

/**
 * 创建白板（或恢复白板）请求Packet。
 * <p/>
 * 0x73A58 /n
 * <p/>
 * 473688
 *
 */
public class CreateSessionReqPacket extends SimpleRequestPacketBase {
    public static final int URI = 0x73A58;

    /**
     * 终端生成毫秒时间。
     */
    private long msec;

    /**
     * Topic描述，为了添加到数据继承下面第一个Frame里。（可选）
     */
    private String topicDescribe;

    public CreateSessionReqPacket(int subSid) {
        super();
        setUri(URI);
        setSubSid(subSid);
        // The time is taken at construction, not at marshall, so a packet built early and sent
        // later carries the earlier time.
        msec = WhiteboardConfig.getCurrentMsec();
    }

    /**
     * 根据输入的Topic描述，构造对象。
     *
     * @param subSessionId
     * @param topicDescribe 可为空。
     */
    public CreateSessionReqPacket(int subSessionId, String topicDescribe) {
        // Chains to the one-argument constructor so that URI, sub-session and time are set before
        // the description.
        this(subSessionId);
        setTopicDescribe(topicDescribe);
    }

    @Override
    public byte[] marshall() {
        pushData();
        pushLong(msec);
        // When the one-argument constructor was used, topicDescribe is still null here and is
        // pushed as it is.
        pushString(topicDescribe, BitType.BIT_16);
        return super.marshall();
    }

    public String getTopicDescribe() {
        return topicDescribe;
    }

    public void setTopicDescribe(String topicDescribe) {
        this.topicDescribe = topicDescribe;
    }

}
