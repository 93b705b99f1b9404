package com.yy.android.whiteboard.model;

/**
 * Outcome of a whiteboard operation: code 0 for success, a negative code and a message
 * otherwise.
 */
public class WResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "WResult{" + "code=" + code + ", msg='" + msg + '\'' + '}';
    }
}
