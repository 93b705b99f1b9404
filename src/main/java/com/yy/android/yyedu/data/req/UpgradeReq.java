/*
 * Carries the values of an upgrade check in mutable fields, with no constructor, so each field
 * stays 0 or null until its setter runs.
 */
package com.yy.android.yyedu.data.req;

/**
 * Upgrade check request: the platform, the running version and the device.
 */
public class UpgradeReq {

	private int platform;
	/**
	 * version and versionId are set separately, and nothing here keeps them in step.
	 */
	private String version;
	private int versionId;
	private String appId;
	private String deviceId;

	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getVersionId() {
		return versionId;
	}

	public void setVersionId(int versionId) {
		this.versionId = versionId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
