/*
 * Shared header for whiteboard request packets. It writes session_id and then subchannel_id
 * through pushData, and reads them back in the same order after ProtoPacket's own unmarshall.
 * Subclasses read their own fields after these two. To send, a subclass calls pushData, pushes its
 * own fields, and then calls marshall here.
 */
package com.yy.android.whiteboard.model.data.base;

import com.yy.protocol.sdk.ProtoPacket;
import com.yy.protocol.sdk.enums.BitType;

public class RequestPacketBase extends ProtoPacket {

    protected static final int SERVICE_SVID = 88;

    /******* 公共属性 ***********/
    /**
     * 会话session ID
     */
    private String session_id;
    /**
     * 子频道ID
     */
    private int subchannel_id;

    /**
     * Writes session_id and then subchannel_id. A subclass marshall must call this before pushing
     * its own fields, so the bytes line up with unmarshall, which pops these two first.
     */
    public void pushData() {
        pushString(session_id, BitType.BIT_16);
        pushInt(subchannel_id);
    }

    @Override
    public byte[] marshall() {
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        session_id = popString(BitType.BIT_16, "UTF-8");
        subchannel_id = popInt();
    }


    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public int getSubchannel_id() {
        return subchannel_id;
    }

    public void setSubchannel_id(int subchannel_id) {
        this.subchannel_id = subchannel_id;
    }

    @Override
    public String toString() {
        return "RequestPacketBase{" +
                "session_id='" + session_id + '\'' +
                ", subchannel_id=" + subchannel_id +
                '}'+super.toString() ;
    }
}
