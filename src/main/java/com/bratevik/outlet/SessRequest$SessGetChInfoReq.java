package com.bratevik.outlet;

/**
 * Has no body; only the sid passed here and the context are sent.
 */
public class SessRequest$SessGetChInfoReq extends SessRequest$SessBaseReq {
    public static final int rtype = 15;

    public SessRequest$SessGetChInfoReq(int sid) {
        this.mSid = sid;
    }

    public int reqType() {
        return 15;
    }

    public byte[] marshall() {
        return super.marshall();
    }
}
