/*
 * Request carrying a public categoryId whose default 0 matches neither declared constant.
 */
package com.yy.android.yyedu.data.req;

public class CourseMarketReq {

	public static final int TOEFL = 1;
	public static final int IELTS = 2;

	public int categoryId;

}
