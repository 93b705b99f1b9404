package com.bratevik.outlet;

public class SvcRequest$SvcDataReq extends SvcRequest$SvcBaseReq
{
    public static final int rtype = 1;
    public byte[] mData;
    public int mSubSid;
    public int mSvcType;
    public int msid;

    public SvcRequest$SvcDataReq(int svcType, int sid, int subSid, byte[] data)
    {
        this.mSvcType = svcType;
        this.msid = sid;
        this.mSubSid = subSid;
        this.mData = data;
    }

    /**
     * This form always sends sub-sid 0.
     */
    public SvcRequest$SvcDataReq(int svcType, int sid, byte[] data)
    {
        this.mSvcType = svcType;
        this.msid = sid;
        this.mSubSid = 0;
        this.mData = data;
    }

    @Override
    public byte[] marshall()
    {
        // Wire order is service type, sid, sub-sid, data, then the base context string.
        pushInt(this.mSvcType);
        pushInt(this.msid);
        pushInt(this.mSubSid);
        pushBytes32(this.mData);
        return super.marshall();
    }

    @Override
    public int reqType()
    {
        return 1;
    }
}
