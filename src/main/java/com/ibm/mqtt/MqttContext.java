package com.ibm.mqtt;

/**
 * 长连接core内部context对象类
 *
 * 	CLIENTID ：通信标识(mac, phoneimei, phoneimsi, uuid) + time(mills)
 *	APPVERSION ：产品版本号：格式：主版本.次版本.小版本  如1.0.0
 *	SDKVERSION ：SDK版本号： 格式：主版本.次版本.小版本  如1.0.0
 *	DEVICEID ：终端登陆设备id(mac地址，手机唯一标识)
 *	APPID : domi或夸克YY
 *	YYID ：YY用户ID，未登陆为0
 *	PLATFORM : 【一位】0表示未知平台,1表示夸克平台，2表示domi平台
 */
public class MqttContext {

	/**
	 * Empty until setClientId runs. Only code in this package or a subclass can assign it, while
	 * anyone can read it.
	 */
	private String clientid = "";				//通信标识(mac, phoneimei, phoneimsi, uuid) + time(mills)
	private String appVersion = "1.0.0";        //产品版本号：格式：主版本.次版本.小版本  如1.0.0
	private String sdkVersion = "1.0.0";        //SDK版本号 格式：主版本.次版本.小版本  如1.0.0
	private String deviceid = "myDeviceId";		//终端登陆设备id(mac地址，手机唯一标识)
	private String appid = ""; 					//domi或夸克YY
	/**
	 * 0 means not logged in. The setter accepts any long without checking.
	 */
	private long yyuid = 0;						//YY用户ID，未登陆为0
    /**
     * One byte: 0 means unknown; 1 and 2 are the values listed in the class comment.
     */
    private byte platform = 0;


	/**
	 * 内部使用的不对外开放
	 *
	 * @param clientid
	 */
	protected void setClientId(String clientid) {
		// Stored as given, with no format or null check.
		this.clientid = clientid;
	}

	/**
	 * 获取当前push-sdk的通信标识
	 *
	 * clientid = (mac, phoneimei, phoneimsi, uuid) + time(mills)
	 *
	 * @return
	 */
	public String getClientId() {
		return this.clientid;
	}

	/**
	 * 设置当前app的版本
	 *
	 * @param appVersion    1.0.0
	 */
	public void setAppVersion(String appVersion) {
		// Expected as major.minor.patch but stored as given. Nothing here parses or checks it.
		this.appVersion = appVersion;
	}

	/**
	 * 获取当前app的版本
	 *
	 * @return
	 */
	public String getAppVersion() {
		return this.appVersion;
	}

	/**
	 * 设置当前sdk的版本
	 *
	 * @param sdkVersion    1.0.0
	 */
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	/**
	 * 获取当前sdk的版本
	 *
	 * @return
	 */
	public String getSdkVersion() {
		return this.sdkVersion;
	}

	/**
	 * 设置当前设备的唯一标识，用于多设备在线控制
	 *
	 * @param deviceid
	 */
	public void setDeviceId(String deviceid) {
		this.deviceid = deviceid;
	}

	/**
	 * 获取当前设备的唯一标识，用于多设备在线控制
	 *
	 * @return
	 */
	public String getDeviceId() {
		return this.deviceid;
	}

	/**
	 * 设置当前使用appid，目前是domi或夸克YY
	 *
	 * @param appid
	 */
	public void setAppId(String appid) {
		this.appid = appid;
	}

	/**
	 * 获取当前使用appid，目前是domi或夸克YY
	 *
	 * @return
	 */
	public String getAppId() {
		return this.appid;
	}

	/**
	 * 设置当前登陆的YY用户ID，未登陆请设置为0
	 *
	 * @param yyuid
	 */
	public void setYYUid(long yyuid) {
		this.yyuid = yyuid;
	}

	/**
	 * 获取当前登陆的YY用户ID，未登陆返回为0
	 *
	 * @return
	 */
	public long getYYUid() {
		return this.yyuid;
	}


    /**
     * 设置平台，一位 0：未知， 1：夸克，2：DOMI
     * @param platform
     */
    public void setPlatform(byte platform) {
        this.platform = platform;
    }

    /**
     * 获取平台 一位，0：未知，1：夸克，2：DOMI
     *
     * @return
     */
    public byte getPlatform() {
        return this.platform;
    }
}
