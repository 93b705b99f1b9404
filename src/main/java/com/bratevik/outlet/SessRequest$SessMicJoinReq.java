package com.bratevik.outlet;

/**
 * Mic sub-command 0 with no arguments. mic_cmd is public and mutable, so it must stay 0.
 */
public class SessRequest$SessMicJoinReq extends SessRequest$SessBaseReq {
    public static final int rtype = 28;
    public int mic_cmd = 0;

    public int reqType() {
        return 28;
    }

    public byte[] marshall() {
        this.pushInt(this.mic_cmd);
        return super.marshall();
    }
}
