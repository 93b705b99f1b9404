package com.bratevik.outlet;

public class SessRequest$SessUserChatCtrlReq extends SessRequest$SessBaseReq {
    public static final int rtype = 112;
    public int mUid;
    public int mSubSid;

    /**
     * Takes arguments as uid, sid, sub-channel. Only uid and the sub-channel go in the body, while
     * the sid goes in the base fields.
     */
    public SessRequest$SessUserChatCtrlReq(int uid, int sid, int subSid) {
        this.mUid = uid;
        this.mSid = sid;
        this.mSubSid = subSid;
    }

    public int reqType() {
        return 112;
    }

    public byte[] marshall() {
        this.pushInt(this.mUid);
        this.pushInt(this.mSubSid);
        return super.marshall();
    }
}
