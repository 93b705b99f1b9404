package com.bratevik.outlet;

public class SessRequest$SessTransmitData extends SessRequest$SessBaseReq {
    public static final int rtype = 111;
    public String mDstServerName;
    public boolean mBwrapperRouter;
    public int mInnerUri;
    public byte[] mPayload;

    public SessRequest$SessTransmitData(int sid, String dstServerName, boolean bwrapperRouter, int uri, byte[] payload) {
        this.mSid = sid;
        this.mDstServerName = dstServerName;
        this.mBwrapperRouter = bwrapperRouter;
        this.mInnerUri = uri;
        this.mPayload = payload;
    }

    public int reqType() {
        return 111;
    }

    /**
     * The order is server name, router flag, inner uri, then payload. The payload goes through
     * pushBytes32, not pushBytes; keep the two distinct.
     */
    public byte[] marshall() {
        this.pushString16(this.mDstServerName);
        this.pushBool(this.mBwrapperRouter);
        this.pushInt(this.mInnerUri);
        this.pushBytes32(this.mPayload);
        return super.marshall();
    }
}
