/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.yy.android.yyedu.data;

public class ProtoFeedBack {

}
