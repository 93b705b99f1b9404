package com.bratevik.outlet;

/**
 * Mic sub-command 10. res and mic_first are public and set directly by the caller, since there is
 * no constructor.
 */
public class SessRequest$SessInviteChorusMicRes extends SessRequest$SessBaseReq {
    public static final int rtype = 28;
    private int mic_cmd = 10;
    public int res;
    public int mic_first;

    public int reqType() {
        return 28;
    }

    public byte[] marshall() {
        this.pushInt(this.mic_cmd);
        this.pushInt(this.res);
        this.pushInt(this.mic_first);
        return super.marshall();
    }
}
