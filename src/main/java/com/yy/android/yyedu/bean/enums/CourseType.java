/*
 * Groups course codes into three nested holders: exam content, skill property and play mode.
 */
package com.yy.android.yyedu.bean.enums;

public class CourseType {
	
	/**
	 * The inner classes are non-static, but their constants are compile-time values, so they read
	 * as CourseType.ContentType.TOEFL with no instance.
	 */
	public class ContentType{
		public static final int TOEFL = 1;//托福
		public static final int IELTS = 2;//雅思
		public static final int CET = 3;
	}
	
	/**
	 * Codes 1 to 4 follow the same numbering as the assignment kinds in AssignmentTypeEnum.
	 */
	public class PropertyType{
		public static final int HOT = 0;//热门
		public static final int WRITTING = 1;
		public static final int ORAL = 2;
		public static final int READING = 3;
		public static final int LISTENING = 4;
		public static final int OTHER = 5;
	}
	
	public class PlayType{
		public static final int ONLINE_COURSE = 1;
		public static final int OFFLINE_COURSE = 2;//接口视频
		public static final int UNIVERSAL_COURSE = 3;//普通Url视频
	}
}
