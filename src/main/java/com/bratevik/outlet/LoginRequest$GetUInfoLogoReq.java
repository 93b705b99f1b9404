package com.bratevik.outlet;

public class LoginRequest$GetUInfoLogoReq extends LoginRequest$LoginBaseReq
{
    int muid;
    int mlogoType;

    public static final int rtype = 10;

    public LoginRequest$GetUInfoLogoReq(int uid, int logoType)
    {
        muid = uid;
        mlogoType = logoType;
    }

    public int reqType(){return rtype;}

    /**
     * The logo type goes before the uid, which is the reverse of the constructor's argument order.
     */
    public byte[] marshall(){

        this.pushInt(mlogoType);
        this.pushInt(muid);

        return super.marshall();

    }

};
