package com.bratevik.outlet;

/**
 * Logout request with no body apart from the base context.
 */
public class LoginRequest$LoginReqLogout extends  LoginRequest$LoginBaseReq
{
    public static final int rtype = 2;
    public LoginRequest$LoginReqLogout() {}
    public int reqType() { return rtype; }


    public byte[] marshall()
    {
        return super.marshall();
    }

};
