package com.ibm.mqtt;

import java.io.Serializable;

/**
 * 服务器推送条件
 */
public class MqttPubCond implements Serializable{
	
	/**
	 * appid and appVersion start as null, unlike MqttContext's non-null defaults. Callers reading
	 * them must handle null.
	 */
	private String appid = null; // domi或夸克YY
	private String appVersion = null;	// 产品版本号：格式：主版本.次版本.小版本  如1.0.0
	/**
	 * Setters store any value unchecked, so 0 for not logged in is only a convention.
	 */
	private long yyuid = 0;				// 0表示游客 > 0 表示登陆用户
    /**
     * Serializable without a declared serialVersionUID, so changing these fields changes the
     * computed id.
     */
    private byte platform = 0;        // 平台 0：未知，1：夸克，2：DOMI
    
    /**
     * 设置当前app的版本
     * 
     * @param appVersion
     */
    public void setAppVersion(String appVersion) {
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
     * 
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
