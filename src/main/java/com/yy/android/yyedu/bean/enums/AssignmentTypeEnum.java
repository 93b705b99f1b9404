package com.yy.android.yyedu.bean.enums;

/**
 * 作业类型,1写作类作业，2口语类作业，3阅读类作业，4听力类作业
 */
public class AssignmentTypeEnum {

	/*写作类作业*/
	public static final int WRITTING_ASSIGNMENT = 1;
	/*口语类作业*/
	public static final int ORAL_ASSIGNMENT = 2;
	/*阅读类作业*/
	public static final int READING_ASSIGNMENT = 3;
	/*听力类作业*/
	public static final int LINSENING_ASSIGNMENT = 4;
}
