package com.bratevik.outlet;

/**
 * Mic sub-command 5 followed by the mute flag. mic_cmd is public and must stay 5.
 */
public class SessRequest$SessMicMuteReq extends SessRequest$SessBaseReq {
    public static final int rtype = 28;
    public int mic_cmd = 5;
    public boolean mute;

    public SessRequest$SessMicMuteReq(boolean value) {
        this.mute = value;
    }

    public int reqType() {
        return 28;
    }

    public byte[] marshall() {
        this.pushInt(this.mic_cmd);
        this.pushBool(this.mute);
        return super.marshall();
    }
}
