package com.bratevik.outlet;

/**
 * Has no body; only the sid passed here and the context are sent.
 */
public class SessRequest$SessPullAdminReq extends SessRequest$SessBaseReq {
    public static final int rtype = 19;

    public SessRequest$SessPullAdminReq(int sid) {
        this.mSid = sid;
    }

    public int reqType() {
        return 19;
    }

    public byte[] marshall() {
        return super.marshall();
    }
}
