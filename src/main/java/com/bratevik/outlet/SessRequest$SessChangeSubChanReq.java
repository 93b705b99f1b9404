package com.bratevik.outlet;

public class SessRequest$SessChangeSubChanReq extends SessRequest$SessBaseReq {
    public static final int rtype = 2;
    private int mSubsid;
    private byte[] mPasswd;

    public SessRequest$SessChangeSubChanReq(int sid, int subsid, byte[] pw) {
        this.mSid = sid;
        this.mSubsid = subsid;
        this.mPasswd = pw;
    }

    public int reqType() {
        return 2;
    }

    /**
     * The sub-channel id is pushed before the password bytes, and both precede the base sid and
     * context.
     */
    public byte[] marshall() {
        this.pushInt(this.mSubsid);
        this.pushBytes(this.mPasswd);
        return super.marshall();
    }
}
