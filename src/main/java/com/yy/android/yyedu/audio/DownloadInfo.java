package com.yy.android.yyedu.audio;

/**
 * 下载描述信息
 */
public class DownloadInfo {
	/** 文件 url */
	public String url;
	/** 文件 本地存放路径 */
	public String filePath;
}
