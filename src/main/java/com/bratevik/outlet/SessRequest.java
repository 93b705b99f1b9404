package com.bratevik.outlet;

/**
 * Sub-command codes for mic requests (request type 28). Each mic request class writes one of these
 * first in its body as mic_cmd, so the values here must match those literals.
 */
public class SessRequest {

    public static final int MIC_CMD_JOIN_MIC = 0;
    public static final int MIC_CMD_LEAVE_MIC = 1;
    public static final int MIC_CMD_KICKOFF = 2;
    public static final int MIC_CMD_TUOREN = 3;
    public static final int MIC_CMD_MOVE_TOP = 4;
    public static final int MIC_CMD_MUTE = 5;
    public static final int MIC_CMD_DOUBLE_TIME = 6;
    public static final int MIC_CMD_DISABLE  = 7;
    public static final int MIC_CMD_KICKALL = 8;
    public static final int MIC_CMD_INVITE_MODCHORUS = 9;
    public static final int MIC_CMD_INVITE_CHORUS_RES = 10;
    public static final int MIC_CMD_ADMIN_MODCHORUS = 11;
    public static final int MIC_CMD_MOVE_QUEUE = 12;

}
