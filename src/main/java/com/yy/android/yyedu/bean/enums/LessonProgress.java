/*
 * Two int codes marking a lesson as unlearned (1) or learned (2).
 */
package com.yy.android.yyedu.bean.enums;

public class LessonProgress {

	/*1未学*/
	public static final int UNLEARNED = 1; 
	/*2已学*/
	public static final int LEARNED = 2;
}
