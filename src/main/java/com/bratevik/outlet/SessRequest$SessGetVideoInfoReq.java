package com.bratevik.outlet;

public class SessRequest$SessGetVideoInfoReq extends SessRequest$SessBaseReq {
    public static final int rtype = 10;
    /**
     * Values accepted for userType.
     */
    public static final int PC_YY = 0;
    public static final int WEB_YY = 1;
    public static final int ANDROID_YY = 2;
    public static final int IOS_YY = 3;
    public static final int ALL_YY = 4;
    public static final int MOBILE_OTHER = 255;
    private int mSubSid;
    private int mAppId;
    private int mUserType;

    public SessRequest$SessGetVideoInfoReq(int sid, int subSid, int appId, int userType) {
        this.mSid = sid;
        this.mSubSid = subSid;
        this.mAppId = appId;
        this.mUserType = userType;
    }

    public int reqType() {
        return 10;
    }

    /**
     * The app id is written before the sub-channel id, which is the reverse of the constructor's
     * argument order.
     */
    public byte[] marshall() {
        this.pushInt(this.mAppId);
        this.pushInt(this.mSubSid);
        this.pushInt(this.mUserType);
        return super.marshall();
    }
}
