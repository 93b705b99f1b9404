package com.bratevik.outlet;

import com.bratevik.base.ProtoReq;

public class SvcRequest$SvcBaseReq extends ProtoReq
{
    protected String mContext;

    public SvcRequest$SvcBaseReq()
    {
        this.mContext = "";
    }

    public void setCtx(String ctx)
    {
        this.mContext = ctx;
    }

    @Override
    public int modType()
    {
        // Module 4; ProtoMgrImpl routes events for module 4 to the svc module.
        return 4;
    }

    @Override
    public byte[] marshall()
    {
        pushString16(this.mContext);
        return super.marshall();
    }
}
