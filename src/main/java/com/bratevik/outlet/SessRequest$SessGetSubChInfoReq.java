package com.bratevik.outlet;

public class SessRequest$SessGetSubChInfoReq extends SessRequest$SessBaseReq {
    public static final int rtype = 17;
    public int[] mSubsids;
    public boolean mIsAll;

    public SessRequest$SessGetSubChInfoReq(int sid, int[] subsids, boolean isall) {
        this.mSid = sid;
        this.mSubsids = subsids;
        this.mIsAll = isall;
    }

    public int reqType() {
        return 17;
    }

    /**
     * The sub-channel array is written before the mIsAll flag.
     */
    public byte[] marshall() {
        this.pushIntArray(this.mSubsids);
        this.pushBool(this.mIsAll);
        return super.marshall();
    }
}
