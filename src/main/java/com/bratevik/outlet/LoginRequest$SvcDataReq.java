package com.bratevik.outlet;

public class LoginRequest$SvcDataReq extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 4;
    public int mSvcType;
    public byte[] mData;

    public  LoginRequest$SvcDataReq(int type, byte[] data)
    {
        mSvcType = type;
        mData = data;
    }

    public int reqType(){return rtype;}

    /**
     * The data uses pushBytes32, not pushBytes, so the receiver must read it with the matching
     * form.
     */
    public byte[] marshall(){
        this.pushInt(mSvcType);
        this.pushBytes32(mData);
        return super.marshall();
    }

};
