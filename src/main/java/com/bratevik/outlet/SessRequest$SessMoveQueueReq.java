package com.bratevik.outlet;

/**
 * Mic sub-command 12. The body is the direction flag, then the uid, and the constructor takes them
 * in that same order.
 */
public class SessRequest$SessMoveQueueReq extends SessRequest$SessBaseReq {
    public static final int rtype = 28;
    public int mic_cmd = 12;
    public boolean mDown;
    public int mUid;

    public SessRequest$SessMoveQueueReq(boolean down, int uid) {
        this.mDown = down;
        this.mUid = uid;
    }

    public int reqType() {
        return 28;
    }

    public byte[] marshall() {
        this.pushInt(this.mic_cmd);
        this.pushBool(this.mDown);
        this.pushInt(this.mUid);
        return super.marshall();
    }
}
