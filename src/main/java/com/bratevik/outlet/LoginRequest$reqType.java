package com.bratevik.outlet;

/**
 * Each value must equal the rtype of the matching request class, for example LOGIN_REQ_LOGIN =
 * LoginReqLogin.rtype = 1. The values are not listed in order, and any two that are equal could
 * not be told apart.
 */
public class LoginRequest$reqType
{
    static final int LOGIN_REQ_LOGIN = 1;
    static final int LOGIN_REQ_LOGOUT = 2;
    static final int LOGIN_REQ_CHARGE_FREE_AUTH = 20;
    static final int LOGIN_REQ_ANONYM_CHECK = 21;
    static final int NETWORK_STATUS_REQ = 3;
    static final int LOGIN_REQ_LINK_RECON = 16;
    static final int LOGIN_REQ_REFRESH_VERIFY_CODE = 17;
    static final int LOGIN_REQ_DYNAMIC_TOKEN_VERIFY = 18;
    static final int LOGIN_REQ_SMSCODE = 19;
    static final int LOGIN_REQ_SERVICEDATA = 4;
    static final int LOGIN_REQ_APP_SUBSCRIBE = 5;
    static final int LOGIN_REQ_APP_STATUS = 9;
    static final int LOGIN_REQ_GET_UINFO_LOGO = 10;
    static final int LOGIN_REQ_PIC_VERIFY = 11;
    static final int LOGIN_REQ_GET_GUILD = 23;
    static final int LOGIN_REQ_LEAVE_GUILD = 24;
    static final int LOGIN_REQ_GET_MY_CHANLIST = 25;
    static final int LOGIN_REQ_MULTI_CHANNEL_INFO = 22;
    static final int NETWORK_TRAFFIC_STATISTIC_REQ = 6;
    static final int SYSTEMINFO_SET_REQ = 7;
    static final int HB_REQ = 8;
    static final int LOGIN_REQ_TRANSMIT_PUSH_TOKEN = 100;
    static final int LOGIN_REQ_TRANSMIT_VIA_SIGNAL = 101;
    static final int CONFIG_DEBUG_AP_REQ = 102;

    static final int LOGIN_REQ_IM_UINFO = 12;
    static final int LOGIN_REQ_SYNC_MYLIST = 13;
    static final int LOGIN_REQ_MOD_UINFO = 14;
    static final int LOGIN_REQ_MOD_SLIST = 15;
}
