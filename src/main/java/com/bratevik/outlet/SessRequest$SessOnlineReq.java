package com.bratevik.outlet;

/**
 * mRootSid is the only body field; the sid goes in the base fields.
 */
public class SessRequest$SessOnlineReq extends SessRequest$SessBaseReq {
    public static final int rtype = 7;
    private int mRootSid;

    public SessRequest$SessOnlineReq(int sid, int rootSid) {
        this.mSid = sid;
        this.mRootSid = rootSid;
    }

    public int reqType() {
        return 7;
    }

    public byte[] marshall() {
        this.pushInt(this.mRootSid);
        return super.marshall();
    }
}
