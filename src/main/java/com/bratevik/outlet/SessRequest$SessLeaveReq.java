package com.bratevik.outlet;

/**
 * Has no body; only the sid passed here and the context are sent.
 */
public class SessRequest$SessLeaveReq extends SessRequest$SessBaseReq {
    public static final int rtype = 3;

    public SessRequest$SessLeaveReq(int sid) {
        this.mSid = sid;
    }

    public int reqType() {
        return 3;
    }

    public byte[] marshall() {
        return super.marshall();
    }
}
