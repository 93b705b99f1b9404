/*
 * Carries an error code along with an optional message, and toUserMessage turns an exception into
 * the text shown for it, chosen by its code.
 */
package com.yy.android.yyedu.exception;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.util.StringUtils2;

public class ApiException extends Exception {

    /**
     * Only the Throwable constructor keeps this value; the others set their own code, with -1 for
     * ApiException(String).
     */
    private int code = -101;

    public String getDetail() {
        return this.getMessage();
    }

    public int getCode() {
        return code;
    }

    public ApiException(int code) {
        this.code = code;
    }

    public ApiException(int code, String detail) {
        super(detail);
        this.code = code;
    }

    public ApiException(String detail) {
        super(detail);
        this.code = -1;
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

    @Override
    public String toString() {
        // Returns only the message, without the class name, so it is null for ApiException(int).
        return getMessage();
    }

    public static String toUserMessage(ApiException e, String defaultMessage) {
        String result;
        // Every code except 4 is logged. Codes 7, 10 and 11 share the prompt to log in again. A
        // code with no case falls back to the detail, or to "Unknown Error!" when the detail is
        // empty.
        if (e.getCode() != 4) {
            Logger2.logException("MyException", e);
        }
        switch (e.getCode()) {
        case 4: // keeps the caller's message and is not logged
            result = defaultMessage;
            break;
        case 7:
            result = "登录状态验证异常,请重新登录";
            break;
        case 8:
            result = "无访问权限（需要申请白名单）";
            break;
        case 10:
            result = "登录状态验证异常,请重新登录";
            break;
        case 11:
            result = "登录状态验证异常,请重新登录";
            break;

        default:
            result = e.getDetail();
            if (StringUtils2.isEmpty(result)) {
                result = "Unknown Error!";
            }
            break;
        }
        return result;
    }

}
