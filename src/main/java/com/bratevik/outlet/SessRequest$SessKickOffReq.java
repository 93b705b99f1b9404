package com.bratevik.outlet;

/**
 * Also the base of SessDirectKickOffReq, which reuses this constructor and marshall, so any change
 * here affects both request types.
 */
public class SessRequest$SessKickOffReq extends SessRequest$SessBaseReq {
    public static final int rtype = 114;
    private int mSubSid;
    private int mBeRemoved;
    private int mSecs;
    private byte[] mReason;

    public SessRequest$SessKickOffReq(int sid, int subsid, int beRemoved, int secs, byte[] reason) {
        this.mReason = null;
        this.mSid = sid;
        this.mSubSid = subsid;
        this.mBeRemoved = beRemoved;
        this.mSecs = secs;
        this.mReason = reason;
    }

    public int reqType() {
        return 114;
    }

    /**
     * Order is sub-channel, mBeRemoved, mSecs, then the reason bytes, followed by the base sid and
     * context.
     */
    public byte[] marshall() {
        this.pushInt(this.mSubSid);
        this.pushInt(this.mBeRemoved);
        this.pushInt(this.mSecs);
        this.pushBytes(this.mReason);
        return super.marshall();
    }
}
