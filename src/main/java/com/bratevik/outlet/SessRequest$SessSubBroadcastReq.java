package com.bratevik.outlet;

public class SessRequest$SessSubBroadcastReq extends SessRequest$SessBaseReq {
    public static final int rtype = 29;
    private boolean mSub;
    private int mSvcType;

    public SessRequest$SessSubBroadcastReq(int sid, boolean sub, int svcType) {
        this.mSid = sid;
        this.mSub = sub;
        this.mSvcType = svcType;
    }

    public int reqType() {
        return 29;
    }

    /**
     * The subscribe flag is pushed before the service type, followed by the base sid and context.
     */
    public byte[] marshall() {
        this.pushBool(this.mSub);
        this.pushInt(this.mSvcType);
        return super.marshall();
    }
}
