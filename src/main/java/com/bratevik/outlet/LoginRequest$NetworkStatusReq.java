package com.bratevik.outlet;

public class LoginRequest$NetworkStatusReq extends LoginRequest$LoginBaseReq {
    public static final int STATUS_WIFI = 0;
    public static final int STATUS_MOBILE = 1;
    public static final int STATUS_DISCONNECT = 2;
    public static final int STATUS_UNKNOWN = 3;
    public static final int rtype = 3;
    /**
     * Status codes are 0 to 3, as defined by the STATUS_ constants.
     */
    private int mStatus = STATUS_WIFI;
    private int mStatusExt = STATUS_WIFI;

    public LoginRequest$NetworkStatusReq(int status) {
        this.mStatus = status;
        // mStatusExt is always STATUS_WIFI (0); no method changes it.
        this.mStatusExt = STATUS_WIFI;
    }

    public int reqType() {
        return rtype;
    }

    public byte[] marshall() {
        pushInt(mStatus);
        pushInt(mStatusExt);
        return super.marshall();
    }
}
