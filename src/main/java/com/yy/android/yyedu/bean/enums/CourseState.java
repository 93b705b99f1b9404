/*
 * Course enrolment states as int codes; each value sets one more low bit than the previous (1, 3,
 * 7, 15, 31), so every later state's bits contain all earlier ones.
 */
package com.yy.android.yyedu.bean.enums;

public class CourseState {
	/*1课程正式开始，不可报名*/
	public static final int COURSE_ENDED = 1;
	/*3课程正在进入报名期。可报名*/
	public static final int REGEISTER_OUT_OF_DATE = 3;
	/*7课程正在进入并且没有到结束期，可报名*/
	public static final int REGEISTER_NOW = 7;
	/*15已报名，不可报名*/
	public static final int REGEISTERED = 15;
	/*31已报名可进入教室*/
	public static final int ENTER_CLASSROOM = 31;
}
