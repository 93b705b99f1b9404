package com.bratevik.outlet;

/**
 * Request type codes. Each request class repeats its code twice, once as rtype and once as a
 * literal in reqType(), so a change here must be made in all three places. SESS_MIC_REQ (28) is
 * shared by every mic sub-command.
 */
public class SessRequest$ReqType {
    public static final int SESS_ENQ_REQ = 4;
    public static final int SESS_APP_SUBSCRIBE = 11;
    public static final int SESS_GET_VEDIO_INFO = 10;
    public static final int SESS_DEQ_REQ = 5;
    public static final int SESS_PULL_SUBCH_ADMIN_REQ = 30;
    public static final int SESS_ONLINE_REQ = 7;
    public static final int SESS_GET_CHINFO_REQ = 15;
    public static final int SESS_SUBCHINFO_REQ = 17;
    public static final int SESS_LEAVE_REQ = 3;
    public static final int SESS_SUB_BROADCAST_REQ = 29;
    public static final int SESS_UINFO_PAGE_REQ = 16;
    public static final int SESS_UINFO_REQ = 12;
    public static final int SESS_PULL_ADMIN_REQ = 19;
    public static final int SESS_CHANGESUBCHANNEL_REQ = 2;
    public static final int SESS_ONECHAT_REQ = 18;
    public static final int SESS_USER_CHAT_CTRL_REQ = 112;
    public static final int SESS_SERVICEDATA_REQ = 6;
    public static final int SESS_MIC_REQ = 28;
    public static final int SESS_JOIN_REQ = 1;
    public static final int SESS_TEXTCHAT_REQ = 8;
    public static final int SESS_UPDATE_CHANNEL_INFO_REQ = 113;
    public static final int SESS_SET_APPID = 104;
    public static final int SESS_TRANSMIT_DATA = 111;
    public static final int SESS_STATE_REPORT = 110;
    public static final int SESS_GET_MEDIA_INFO = 14;

    public static final int SESS_KICK_OFF_REQ = 114;
    public static final int SESS_DISABLE_VOICE_REQ = 116;
    public static final int SESS_DIRECT_KICK_OFF_REQ = 115;
}
