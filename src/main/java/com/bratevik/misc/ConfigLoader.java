/*
 * Reads the text file at <external storage>/yysdk/config.txt and decodes it as UTF-8. If the file
 * is missing or reading fails, it returns an empty string instead.
 */
package com.bratevik.misc;

import android.os.Environment;
import android.util.Log;

import com.duowan.mobile.utils.YYFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public class ConfigLoader {
	private static final String CONFIG_FILE_NAME = "config.txt";
	private static final String CONFIG_FILE_DIR = "/yysdk/";
 
	public ConfigLoader() {
	}
 
	/**
	 * Any Throwable from reading is logged and swallowed, so callers get either the file text or
	 * an empty string, never an exception.
	 */
	public static String readConfig() {
		String ret = "";
		// SD卡路径
		String sdCardDir = Environment.getExternalStorageDirectory().getPath();
		// 文件路径为<SD卡>/yysdk/config.txt
		String tmpPath = sdCardDir + CONFIG_FILE_DIR + CONFIG_FILE_NAME;
		if (isFileExist(tmpPath)) {
			try {
				ret = readSDFile(tmpPath);
			} catch (Throwable e) {
				Log.e("YYSDK", "loadConfig.readSDFile exception, " + e);
			}
		} else {
			Log.i("YYSDK", "loadConfig.readSDFile file not exist");
		}

        return ret;
	}
 
	/**
	 * Wraps the existence check as a boxed Boolean, which readConfig unboxes in its if.
	 */
	public static Boolean isFileExist(String path) {
		return YYFileUtils.isFileExisted(path);
	}
 
	// 读取文件内容
	public static String readSDFile(String path) throws IOException {
		File file = new File(path);
		// 创建一个输入文件流
		FileInputStream in = new FileInputStream(file);
		// 把输入文件流读取到缓冲区
		byte[] buffer = new byte[in.available()];
		in.read(buffer);

		String res = EncodingUtils.getString(buffer, "UTF-8");
		// 最后关闭文件流
		in.close();
		return res;
	}
}
