package com.bratevik.outlet;

import com.bratevik.base.ProtoReq;

/**
 * Base of all session requests. Subclasses push their own fields first, and this marshall then
 * pushes sid and context before handing off to ProtoReq.
 */
public class SessRequest$SessBaseReq extends ProtoReq {
    public static final int mtype = 1;
    protected int mSid;
    /**
     * Starts as an empty string, so the context is pushed even when setCtx is never called.
     */
    protected String mContext = "";

    public int modType() {
        return 1;
    }

    public void setCtx(String ctx) {
        this.mContext = ctx;
    }

    public void setSid(int sid) {
        this.mSid = sid;
    }

    public byte[] marshall() {
        this.pushInt(this.mSid);
        this.pushString16(this.mContext);
        return super.marshall();
    }
}
