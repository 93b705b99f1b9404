package com.bratevik.outlet;

/**
 * Has no body of its own, only the base sid and context, so the sid must be given through setSid.
 */
public class SessRequest$SessDeQReq extends SessRequest$SessBaseReq {
    public static final int rtype = 5;

    public int reqType() {
        return 5;
    }

    public byte[] marshall() {
        return super.marshall();
    }
}
