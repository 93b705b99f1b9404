package com.bratevik.outlet;

/**
 * Heartbeat with no body apart from the base context.
 */
public class LoginRequest$HBReq extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 8;

    public LoginRequest$HBReq(){}

    public int reqType() { return rtype;}

    public byte[] marshall()
    {
        return super.marshall();
    }

};
