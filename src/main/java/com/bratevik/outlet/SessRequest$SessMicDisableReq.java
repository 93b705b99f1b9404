package com.bratevik.outlet;

/**
 * Mic sub-command 7 with a disable flag. mic_cmd is public and mutable, so it must stay 7.
 */
public class SessRequest$SessMicDisableReq extends SessRequest$SessBaseReq {
    public static final int rtype = 28;
    public int mic_cmd = 7;
    boolean mdisable;

    public SessRequest$SessMicDisableReq(boolean disable) {
        this.mdisable = disable;
    }

    public int reqType() {
        return 28;
    }

    public byte[] marshall() {
        this.pushInt(this.mic_cmd);
        this.pushBool(this.mdisable);
        return super.marshall();
    }
}
