package com.bratevik.outlet;

public class SvcRequest$SvcCancelSubscribeReq extends SvcRequest$SvcBaseReq
{
    public static final int rtype = 3;
    public int[] mAppIds;

    public SvcRequest$SvcCancelSubscribeReq(int[] appIds)
    {
        this.mAppIds = appIds;
    }

    @Override
    public byte[] marshall()
    {
        // The array is held by reference, so changes made before marshalling are what gets sent.
        pushIntArray(this.mAppIds);
        return super.marshall();
    }

    @Override
    public int reqType()
    {
        return 3;
    }
}
