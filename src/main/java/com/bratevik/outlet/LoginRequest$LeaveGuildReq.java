package com.bratevik.outlet;

public class LoginRequest$LeaveGuildReq extends LoginRequest$LoginBaseReq
{
    private int mSid;
    public static final int rtype = 24;

    public LoginRequest$LeaveGuildReq(int sid)
    {
        mSid = sid;
    }

    public int reqType()
    {
        return rtype;
    }

    /**
     * The sid is the only field written before the base context.
     */
    public byte[] marshall()
    {
        this.pushInt(mSid);
        return super.marshall();
    }

};
