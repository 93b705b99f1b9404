package com.bratevik.outlet;

/**
 * Carries two channel ids: mSid goes in the base fields, and mCurrentSid is the only body field.
 */
public class SessRequest$SessGetMediaInfoReq extends SessRequest$SessBaseReq {
    public static final int rtype = 14;
    private int mCurrentSid;

    public SessRequest$SessGetMediaInfoReq(int sid, int currentSid) {
        this.mSid = sid;
        this.mCurrentSid = currentSid;
    }

    public int reqType() {
        return 14;
    }

    public byte[] marshall() {
        this.pushInt(this.mCurrentSid);
        return super.marshall();
    }
}
