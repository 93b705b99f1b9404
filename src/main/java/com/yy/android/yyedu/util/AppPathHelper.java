/*
 * Builds storage paths under a demo_app folder on external storage, split by user id and by a type
 * folder chosen from an int file type. getFileName reduces network URIs to a short file name.
 * getOrCreateDir creates each directory while it builds the path, so callers get a path whose
 * parent exists. Methods return null when no user id is set or the type is unknown.
 */
package com.yy.android.yyedu.util;

import android.os.Environment;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;

import java.io.File;

public class AppPathHelper {
	/**
	 * Counter behind temp names, read and bumped under idLock so that two calls in the same
	 * millisecond still get different names.
	 */
	private static Long idCounter = 0L;
	private static final Object idLock = new Object();

	/**
	 * 获取生成下载文件路径所需要的文件名.
	 * @param networkUri 网络地址
	 * @return 文件名,格式为"test.xml"或null
	 */
	public static String getFileName(String networkUri) {
		if (StringUtils2.isEmpty(networkUri)) {
			return null;
		}
		// With no slash, lastIndexOf gives -1 and the whole string is kept. A 40-char tail keeps
		// only its last 30 chars and is then trimmed, and a trailing slash yields an empty name.
		int start = networkUri.lastIndexOf("/");
		String tailStr = networkUri.substring(start + 1);
		if (tailStr.length() > 30) {
			tailStr = tailStr.substring(tailStr.length() - 30);
		}
		return tailStr.trim();

	}

	public static String getAppDir() {
		String appDir = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/demo_app";
		File file = new File(appDir);
		if (!file.exists()) {
			file.mkdirs();
		}
		return appDir;

	}
	
	public static String getItemCacheName(String cmd, long param) {
		return "ItemCache_" + param + "_" + cmd + ".json";
	}

	public static String getItemCachePath(String cmd, long param) {
		String fName = getItemCacheName(cmd, param);
		long uid = YYEduApplication.getCurrentUid();
		return uid <= 0 ? null : resolvePath(-1, "http://" + fName, uid);
	}
	

	/***
	 * 获取用户目录,如果没有用户登陆,则为应用目录
	 */
	public static String getUserDir() {
		String appDir = getAppDir();
		long uid = YYEduApplication.getCurrentUid();
		if (uid > 0) {
			appDir += File.separator + uid;
		}
		return appDir;
	}

	public static String getCrashLogPath() {
		return getAppDir()+"/crash.log";
	}
	
	public static String getImageDir() {
		return getAppDir() + File.separator + "/image";
	}
	
	public static String getWhiteboardDir() {
		StringBuilder builder = new StringBuilder();
		builder.append(getUserDir()).append(File.separator).append("whiteboard").append(File.separator);
		return builder.toString();
	}

	/**
	 * @param filetype 如果为未定义的类型,则返回null
	 * @param networkUri
	 */
	public static String getPathForName(int filetype, String networkUri) {
		long userId = YYEduApplication.userManager.getUserId();
		if(userId <= 0) {
			return null;
		}
		return resolvePath(filetype, networkUri, userId);
	}
	

	public static String getDirByType(int filetype) {
		long userId = YYEduApplication.userManager.getUserId();
		return userId <= 0 ? null : getPathByType(filetype, null, userId);
	}
	

	/**
	 * 将网络地址转换为文件路径
	 */
	private static String resolvePath(int filetype, String networkUri, long userId) {
		String fileName = getFileName(networkUri);
		return getPathByType(filetype, fileName, userId);
	}
	
	public static String getPathByType(int filetype, String fileName,
			long userId) {
		// -1 maps to cache, 2 to image, 3 to sound, 4 to video and -2 to tmp. Any other value, for
		// example 1, logs a warning and returns null.
		switch (filetype) {
		case -1:
			return getOrCreateDir("cache", fileName, userId);
		case 2:
			return getOrCreateDir("image", fileName, userId);
		case 3: 
			return getOrCreateDir("sound", fileName, userId);
		case 4: 
			return getOrCreateDir("video", fileName, userId);
		case -2:
			return getOrCreateDir("tmp", fileName, userId);
		}
		Logger2.warn("AppPathHelper", "wrong filetype id: " + filetype);
		return null;
	}

	/**
	 * 生成一个文件路径,并且创建其目录
	 * 
	 * @param typedir 类型目录,不同类型会存储在不同目录下
	 * @param filename 文件名
	 * @param userId 为0时不加用户目录
	 */
	public static String getOrCreateDir(String typedir, String filename, long userId) {
		String path = getAppDir();
		// userId 0 skips the user folder, which lets the temp methods share one tmp folder.
		// Directories are made before the file name is added, so only the parent exists
		// afterwards.
		if (userId != 0) {
			path += "/" + userId;
		}
		if (typedir != null && typedir.length() > 0) {
			path += "/" + typedir;
		}
		File nf = new File(path);
		if (!nf.exists()) {
			nf.mkdirs();
		}

		if  (filename != null && filename.length() > 0) {
			path += "/" + filename;
		}
		return path;
	}
	
	/**
	 * 获取cache文件名.
	 * @param cmd
	 * @param param
	 */
	public static String getJsonPath(String cmd, long param) {
		String fName = cmd + "/" + param + ".json";
		// Only the cache folder is created; the cmd level exists only in the returned string.
		String base = getDirByType(-1);
		return base == null ? null : base + "/" + fName;
	}
	
	/**
	 * 获取临时文件目录
	 * @param suffix 文件后缀
	 */
	public static String getTempPathWithSuffix(String suffix) {
		long id;
		synchronized (idLock) {
			idCounter++;
			id = idCounter;
		}
		// The name has the form millis_counter.suffix, for example 123_4.jpg, and goes in the
		// shared tmp folder.
		return resolvePath(-2, "http://tmp/"+System.currentTimeMillis()+"_"+id+"."+suffix, 0);
	}
	
	/**
	 * 获取临时文件目录
	 * @param url 网络地址
	 */
	public static String getTempPathByName(String url) {
		// Only the part of url after its last slash survives getFileName, capped at 30 chars.
		return resolvePath(-2, "http://tmp/" + url, 0);
	}
}
