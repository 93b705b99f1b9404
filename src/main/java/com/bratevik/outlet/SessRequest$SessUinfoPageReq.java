package com.bratevik.outlet;

/**
 * The constructor does not set the sid, so callers must use setSid. The body is the sub-channel
 * id, mPos and mNum, in that order.
 */
public class SessRequest$SessUinfoPageReq extends SessRequest$SessBaseReq {
    public static final int rtype = 16;
    public int mSubSid;
    public int mPos;
    public int mNum;

    public SessRequest$SessUinfoPageReq(int subid, int pos, int num) {
        this.mSubSid = subid;
        this.mPos = pos;
        this.mNum = num;
    }

    public int reqType() {
        return 16;
    }

    public byte[] marshall() {
        this.pushInt(this.mSubSid);
        this.pushInt(this.mPos);
        this.pushInt(this.mNum);
        return super.marshall();
    }
}
