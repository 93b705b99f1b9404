/*
 * Builds a course guide URL from a base, the top and sub ids, a fixed from=2, the app version and
 * the SDK token.
 */
package com.yy.android.yyedu.course;

import android.content.Context;

import com.yy.android.educommon.util.AppVersionProvider;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.course.utils.NumberUtils;

public class CourseGuideUrls {

	/**
	 * This field is not final, so package code or subclasses can replace the base URL.
	 */
	protected static String courseGuideBaseUrl = "http://web.example/courseGuide?";
	
	public static String buildCourseGuideUrl(Context ctx, int topid, int sid) {
		
		String url = courseGuideBaseUrl
				+ "topid=" + NumberUtils.intToLong(topid)
				+ "&sid=" + NumberUtils.intToLong(sid)
				+ "&from=2"
				+ "&version=" + AppVersionProvider.getVersion(ctx)
				+ "&ticket=" + YYSdkController.getToken();
		return url;
	}
}
