package com.bratevik.outlet;

/**
 * Mic sub-command 2 followed by the target uid. mic_cmd is public and must stay 2.
 */
public class SessRequest$SessMicKickOffReq extends SessRequest$SessBaseReq {
    public static final int rtype = 28;
    public int mic_cmd = 2;
    public int muid;

    public SessRequest$SessMicKickOffReq(int uid) {
        this.muid = uid;
    }

    public int reqType() {
        return 28;
    }

    public byte[] marshall() {
        this.pushInt(this.mic_cmd);
        this.pushInt(this.muid);
        return super.marshall();
    }
}
