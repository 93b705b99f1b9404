package com.bratevik.outlet;

/**
 * mCmd takes one of the CMD_ constants below. The app id array is written after it, and both come
 * before the base sid and context.
 */
public class SessRequest$SessAppSubcribeReq extends SessRequest$SessBaseReq {
    public static final int rtype = 11;
    public static final int CMD_APPSUB_BYAPPID = 1;
    public static final int CMD_APPCANCL_BYAPPID = 3;
    public static final int CMD_APPCANCL_ALL = 4;
    public int mCmd;
    public int[] mAppIds;

    public int reqType() {
        return 11;
    }

    public byte[] marshall() {
        this.pushInt(this.mCmd);
        this.pushIntArray(this.mAppIds);
        return super.marshall();
    }
}
