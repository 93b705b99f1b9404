package com.bratevik.outlet;

/**
 * The body is only the uid array; callers fill uids directly.
 */
public class SessRequest$SessUinfoReq extends SessRequest$SessBaseReq {
    public static final int rtype = 12;
    public int[] uids;

    public int reqType() {
        return 12;
    }

    public byte[] marshall() {
        this.pushIntArray(this.uids);
        return super.marshall();
    }
}
