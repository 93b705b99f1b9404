package com.bratevik.outlet;

public class LoginRequest$TrafficStatisticReq extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 6;
    /**
     * The period is sent as one signed byte, so it ranges from -128 to 127.
     */
    public byte poll_peroid;
    public int mRx;
    public int mTx;

    public LoginRequest$TrafficStatisticReq(byte peroid, int mSecRx, int mSecTx)
    {
        poll_peroid = peroid;
        mRx = mSecRx;
        mTx = mSecTx;
    }

    public int reqType() {return rtype;}

    public byte[] marshall()
    {
        this.pushByte(poll_peroid);
        this.pushInt(mRx);
        this.pushInt(mTx);
        return super.marshall();
    }
};
