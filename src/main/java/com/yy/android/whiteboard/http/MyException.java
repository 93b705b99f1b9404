/*
 * Checked exception carrying an integer error code alongside its message, used with the codes in
 * RpcErrorCode. getRPCErrorMsg turns such an exception into a display string, logging it unless
 * the code is NoJsonData.
 */
package com.yy.android.whiteboard.http;

import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.utils.StringUtils;

class MyException extends Exception {

    private static final long serialVersionUID = -17050921246929719L;

    // 发生错误的code
    private int ErrCode = -101;

    public String getErrMsg() {
        return getMessage();
    }

    /**
     * @return the errCode
     */
    public int getErrCode() {
        return ErrCode;
    }

    /**
     * @param errCode the errCode to set
     */
    public void setErrCode(int errCode) {
        this.ErrCode = errCode;
    }

    public MyException(int errcode) {
        ErrCode = errcode;
    }

    public MyException(int errcode, String message) {
        super(message);
        ErrCode = errcode;
    }

    public MyException(String message) {
        super(message);
        ErrCode = -1;
    }

    public MyException(Throwable cause) {
        super(cause);
    }

    @Override
    public String toString() {
        return getMessage();
    }

    public static String getRPCErrorMsg(MyException e, String strDefault) {
        String strMsg = strDefault;

        // NoJsonData is neither logged nor given a message, so the caller's default string comes
        // back unchanged.
        if (e.getErrCode() != RpcErrorCode.NoJsonData) {
            YLog.error("MyException", "", e);
        }

        switch (e.getErrCode()) {
            case RpcErrorCode.NoJsonData:
                break;

            // Codes 7, 10 and 11 share one prompt asking the user to log in again.
            case RpcErrorCode.TicketExpected:
            case RpcErrorCode.TicketVerifyFail:
            case RpcErrorCode.TicketUnknownError:
                strMsg = "登录状态验证异常,请重新登录";
                break;

            case RpcErrorCode.TicketNoPerm:
                strMsg = "无访问权限（需要申请白名单）";
                break;

            // Any other code, including 9, uses the exception's own message, falling back to
            // "Unknown Error!" when that is null or empty.
            default:
                strMsg = e.getErrMsg();
                if (StringUtils.isNullOrEmpty(strMsg)) {
                    strMsg = "Unknown Error!";
                }
                break;
        }

        return strMsg;
    }

}
