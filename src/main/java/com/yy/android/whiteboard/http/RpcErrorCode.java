/*
 * Integer error codes returned by the server RPC layer, kept as package-private constants.
 */
package com.yy.android.whiteboard.http;

/**
 * Only NoJsonData and the ticket codes 7, 8, 10 and 11 get special handling in
 * MyException.getRPCErrorMsg; every other value falls to its default branch.
 */
class RpcErrorCode {

    public static final int Success = 0;	//成功
    public static final int FileOutOfSize = 1;	//上传文件大小超过阈值
    public static final int NotWhiteUser = 2;	//非白名单用户
    public static final int NoJsonData = 4;	//解析json时候里面没有内容
    public static final int ItemCommitExpired = 5;	//该题目已经没有权限进入
    public static final int ItemAlreadyCommited = 6;	//该题目已经提交过
    public static final int TicketExpected = 7;		//TICKET_EXPECTED
    public static final int TicketNoPerm = 8;		//TICKET_NOPERM（没在白名单中）
    public static final int TicketAppidExpected = 9;		//TICKET_APPID_EXPECTED
    public static final int TicketVerifyFail = 10;		//TICKET_VERIFY_FAIL
    public static final int TicketUnknownError = 11;		//TICKET_UNKNOWN_ERROR

    /**
     * The 1001–1005 range covers note-posting and permission errors, separate from the low codes
     * above.
     */
    public static final int NO_POST_NOTE_PERMISSION = 1001; //无发notes的权限
    public static final int AT_TEACHER_TIME_USED_UP = 1002; //@老师的次数已用完
    public static final int POST_PARAMAETER_ERROR = 1003; //发note或回复note的参数错误
    public static final int NO_REPLY_NOTE_PERMISSION = 1004; //无回复notes的权限
    public static final int NO_PERMISSION = 1005; //无权限
}
