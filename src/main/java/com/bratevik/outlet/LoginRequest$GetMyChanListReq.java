package com.bratevik.outlet;

/**
 * Has no fields of its own; only the base context is sent.
 */
public class LoginRequest$GetMyChanListReq extends  LoginRequest$LoginBaseReq {
    public static final int rtype = 25;
    public int reqType() {
        return rtype;
    }
    public byte[] marshall() {
        return super.marshall();
    }

};
