package com.bratevik.outlet;

/**
 * App foreground/background report; the timestamp is taken when the request is built, not when it
 * is sent.
 */
public class LoginRequest$AppStatusReq extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 9;
    public long mTimestamp;
    public Boolean isForeGround;

    public LoginRequest$AppStatusReq(Boolean isForeGroud)
    {
        this.isForeGround = isForeGroud;
        this.mTimestamp = System.currentTimeMillis();
    }

    public int reqType()
    {
        return rtype;
    }

    /**
     * Wire order is foreground flag, then the 64-bit timestamp, then the base context.
     */
    public byte[] marshall(){
        this.pushBool(isForeGround);
        this.pushInt64(mTimestamp);
        return super.marshall();
    }
};
