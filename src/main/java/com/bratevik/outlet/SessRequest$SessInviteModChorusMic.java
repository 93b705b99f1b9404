package com.bratevik.outlet;

/**
 * Same layout as SessAdminModChorusMic but with sub-command 9.
 */
public class SessRequest$SessInviteModChorusMic extends SessRequest$SessBaseReq {
    public static final int rtype = 28;
    private int mic_cmd = 9;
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
