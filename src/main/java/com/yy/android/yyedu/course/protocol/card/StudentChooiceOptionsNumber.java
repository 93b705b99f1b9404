/*
 * Plain data holder pairing a question id with a type and flower count.
 */
package com.yy.android.yyedu.course.protocol.card;

public class StudentChooiceOptionsNumber {
	private long questionId;
	private int type;
	private int flowers;
}
