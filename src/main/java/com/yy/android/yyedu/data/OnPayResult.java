/*
 * Reports the outcome of a payment as a result code, a message and an order id. The RES_ constants
 * name the result codes, but setRes and the three-argument constructor accept any int without
 * checking it against them.
 */
package com.yy.android.yyedu.data;

public class OnPayResult {

    /**
     * The named codes are 0 to 4 and 99; no constant covers 5 to 98.
     */
    public static final int RES_PAY_SUCCESS = 0;
    public static final int RES_UN_PAY = 1;
    public static final int RES_PAY_FAILURE = 2;
    public static final int RES_UN_LOGIN = 3;
    public static final int RES_ERROR_ORDER = 4;
    public static final int RES_LOGIN = 99;

    private int res;
    private String msg;
    private String orderId;

    /**
     * The no-argument constructor leaves res at 0, which equals RES_PAY_SUCCESS, and leaves msg
     * and orderId null until their setters run.
     */
    public OnPayResult() {
    };

    public OnPayResult(int res, String msg, String orderId) {
        this.res = res;
        this.msg = msg;
        this.orderId = orderId;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("OnPayResult{");
        sb.append("res=").append(res);
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", orderId='").append(orderId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
