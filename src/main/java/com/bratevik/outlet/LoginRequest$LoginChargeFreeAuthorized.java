package com.bratevik.outlet;

/**
 * type defaults to 0 and is the only field written.
 */
public class LoginRequest$LoginChargeFreeAuthorized extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 20;
    public int type = 0;

    public int reqType(){return rtype;}

    public byte[] marshall(){

        this.pushInt(type);
        return super.marshall();

    }
};
