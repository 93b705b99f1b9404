package com.bratevik.outlet;

/**
 * The body is only the app id array, followed by the base fields.
 */
public class SessRequest$SessSetAppidReq extends SessRequest$SessBaseReq {
    public static final int rtype = 104;
    public int[] mAppIds;

    public SessRequest$SessSetAppidReq(int sid, int[] appids) {
        this.mAppIds = appids;
    }

    public int reqType() {
        return 104;
    }

    public byte[] marshall() {
        this.pushIntArray(this.mAppIds);
        return super.marshall();
    }
}
