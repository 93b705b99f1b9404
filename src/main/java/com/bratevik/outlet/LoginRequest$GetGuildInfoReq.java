package com.bratevik.outlet;

public class LoginRequest$GetGuildInfoReq extends LoginRequest$LoginBaseReq
{
    private int mUid;
    public static final int rtype = 23;

    /**
     * The value is only sent; it is not checked here.
     */
    public LoginRequest$GetGuildInfoReq(int muid)
    {
        mUid = muid;
    }

    public int reqType()
    {
        return rtype;
    }

    public byte[] marshall()
    {
        this.pushInt(mUid);
        return super.marshall();
    }

};
