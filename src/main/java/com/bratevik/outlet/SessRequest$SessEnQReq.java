package com.bratevik.outlet;

/**
 * Has no body of its own, only the base sid and context, so the sid must be given through setSid.
 */
public class SessRequest$SessEnQReq extends SessRequest$SessBaseReq {
    public static final int rtype = 4;

    public int reqType() {
        return 4;
    }

    public byte[] marshall() {
        return super.marshall();
    }
}
