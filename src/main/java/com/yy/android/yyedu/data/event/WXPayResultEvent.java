/*
 * Plain event holding a result code and message, which default to 0 and null.
 */
package com.yy.android.yyedu.data.event;

public class WXPayResultEvent {
  public int code;
  public String msg;
}
