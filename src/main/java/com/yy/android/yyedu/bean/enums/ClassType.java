/*
 * Holds int codes 0 to 3 for class kinds, used as plain constants rather than an enum.
 */
package com.yy.android.yyedu.bean.enums;

public class ClassType{
	public static final int DAILY_LECTURE = 0;
	public static final int INTENSIVE_TRAINING_CLASS = 1;
	public static final int RAISES_CLASS = 2;
	/*其他课程*/
	public static final int OTHER_CLASS = 3;
}
