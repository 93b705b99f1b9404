/*
 * One static Gson instance, built once in the static block, serves every fromJson call.
 */
package com.yy.android.yyedu.course.utils;

import com.google.gson.Gson;

public class GsonUtils {
	public static final Gson gson;
	static {
		gson = new Gson();
	}
	
	public static <T> T fromJson(String json, Class<T> clz) {
		return gson.fromJson(json,clz);
	}
}
