package com.yy.android.yyedu.data.req;

import com.yy.android.yyedu.app.YYEduApplication;

/**
 * Request of the app configuration (system/getconfig): the app id and version go with the platform and the screen resolution.
 */
public class SysConfigReq {

	private String appid = "yyedu";
	private String appver = YYEduApplication.getVersionName();
	private int platform;
	private String resolution;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getAppver() {
		return appver;
	}

	public void setAppver(String appver) {
		this.appver = appver;
	}

	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}
}
