package com.bratevik.outlet;

/**
 * Mic request with sub-command 11. The body is mic_cmd, bAdd, invitee, mic_first, in that order,
 * followed by the base sid and context.
 */
public class SessRequest$SessAdminModChorusMic extends SessRequest$SessBaseReq {
    public static final int rtype = 28;
    private int mic_cmd = 11;
    public boolean bAdd;
    public int invitee;
    public int mic_first;

    public int reqType() {
        return 28;
    }

    public byte[] marshall() {
        this.pushInt(this.mic_cmd);
        this.pushBool(this.bAdd);
        this.pushInt(this.invitee);
        this.pushInt(this.mic_first);
        return super.marshall();
    }
}
