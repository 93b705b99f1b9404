/*
 * Holds four mutable int fields whose values run consecutively from 2131099648 to 2131099651.
 */
package com.yy.android.yyedu;

public final class RawIds {
	public static int alarm = 2131099648;
	public static int beep = 2131099649;
	public static int consultquestions = 2131099650;
	public static int welcomeinfo = 2131099651;
}
