/*
 * Saves and loads objects as Gson JSON files. The variants without a path use cache/<simple class
 * name>.json under the app directory, so classes with the same simple name share a file.
 */
package com.yy.android.yyedu.common.file;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;

public class JsonCache {
	public static <T> T loadCache(Class<T> clazz) {
		String jsonPath = AppPathHelper.getAppDir() + "/cache/" + clazz.getSimpleName() + ".json";
		return loadCacheFile(clazz, jsonPath);
	}
	
	public static <T> T loadCacheFile(Class<T> clazz, String filePath) {
		T t = null;
		String json = FileUtils2.readFileText(filePath);
		// A missing or empty file returns null without parsing; a Gson failure is logged and also
		// yields null.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			t = new Gson().fromJson(json, clazz);
		} catch (Exception e) {
			Logger2.exception("cache", e);
		}
		return t;		
	}
	
	public static void saveCacheFile(Object obj, String filePath) {
		String json = new Gson().toJson(obj);
		// Removes the old file first so the write starts from a new file.
		if(FileUtils2.isFileExists(filePath)) {
			FileUtils2.deleteFile(filePath);
		}
		FileUtils2.writeFileText(filePath, json);
	}
	
	public static void saveCache(Object obj) {
		String jsonPath = AppPathHelper.getAppDir() + "/cache/" + obj.getClass().getSimpleName() + ".json";
		saveCacheFile(obj, jsonPath);
	}
}
