package com.bratevik.outlet;

/**
 * requester defaults to REQUESTER_APP (0) and is the only field written.
 */
public class LoginRequest$LoginCheckLoginStopped extends LoginRequest$LoginBaseReq
{
    public static final int REQUESTER_APP  = 0;
    public static final int rtype = 21;

    public int requester = REQUESTER_APP;

    public int reqType(){return rtype;}

    public byte[] marshall(){
        this.pushInt(requester);
        return super.marshall();
    }
};
