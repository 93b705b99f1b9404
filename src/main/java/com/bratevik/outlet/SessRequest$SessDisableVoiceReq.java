package com.bratevik.outlet;

/**
 * The body is the sub-channel id, the disable flag, mBeOperated and the reason bytes, followed by
 * the base fields.
 */
public class SessRequest$SessDisableVoiceReq extends SessRequest$SessBaseReq {
    public static final int rtype = 116;
    private int mSubSid;
    private boolean mDisable;
    private int mBeOperated;
    private byte[] mReason;

    public SessRequest$SessDisableVoiceReq(int sid, int subSid, boolean disable, int beOperated,
            byte[] reason) {
        this.mReason = null;
        this.mSid = sid;
        this.mSubSid = subSid;
        this.mDisable = disable;
        this.mBeOperated = beOperated;
        this.mReason = reason;
    }

    public int reqType() {
        return 116;
    }

    /**
     * The receiver reads fields by position, so this order must not change; the bool sits between
     * two ints.
     */
    public byte[] marshall() {
        this.pushInt(this.mSubSid);
        this.pushBool(this.mDisable);
        this.pushInt(this.mBeOperated);
        this.pushBytes(this.mReason);
        return super.marshall();
    }
}
