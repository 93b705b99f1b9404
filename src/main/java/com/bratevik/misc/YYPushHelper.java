/*
 * Holds one shared push-token state and sends it to the server as a TransmitPushToken request
 * through ILogin, with cmd 0 to register the token and cmd 1 to remove it. setToken, onLogin,
 * onLogout and the login-response handler all share the token, login and logout flags. Whichever
 * of token or login arrives second triggers the send. init supplies the device id that each
 * request carries and that the send log prints.
 */
package com.bratevik.misc;

import android.util.Log;

import com.yy.mobile.YYHandler;
import com.yy.mobile.YYHandlerMgr;
import com.bratevik.outlet.ILogin;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;

public class YYPushHelper {

	private static YYPushHelper inst;
	private byte[] deviceID;
	private ILogin myLogin;

	byte[] token;
	boolean isLoggedIn = false;
	private boolean appSetLogout = false;

	public static YYPushHelper getInstance() {
		if (null == inst) {
			inst = new YYPushHelper();
		}

		return inst;
	}

	private YYPushHelper() {
	}

	/**
	 * 初始化，必须带入设备id，可以是ANDRIOD_ID
	 * 
	 * @param deviceId
	 */
	public void init(byte[] deviceId) {
		this.deviceID = deviceId;
	}

	/**
	 * 设置登录接口以及handler管理器
	 * 
	 * @param login
	 * @param handlerMgr
	 */
	public void setLoginInfo(ILogin login, YYHandlerMgr handlerMgr) {
		myLogin = login;

		// The registered handler marks the user as logged in only on message 10001 with rescode
		// 200. It then sends the token if one is already set, and any other result leaves the
		// state unchanged.
		handlerMgr.add(new YYHandler() {

			@YYHandler.MessageHandler(message = 10001)
			public void onLogin(LoginEvent.LoginResEvent e) {
				if (null != e && 200 == e.rescode) {
					isLoggedIn = true;
					if (null != token) {
						sendToken(true);
					}
				}
			}

		});
	}

	/**
	 * 设置token
	 * 
	 * @param token
	 *            设置手机的token信息
	 */
	public void setToken(byte[] token) {
		this.token = token;
		if (null != token) {
			if (isLoggedIn) {
				sendToken(true);
			} else if (appSetLogout) {
				sendToken(false);
			}
		}
	}

	/**
	 * 应用登录的时候调用，如果已经设置了token，则会发送设置请求
	 */
	public void onLogin() {
		appSetLogout = false;
		isLoggedIn = true;
		if (null != token) {
			sendToken(true);
		}
	}

	/**
	 * 应用登出的时候调用，如果已经设置了token，则会发送注销请求
	 */
	public void onLogout() {
		isLoggedIn = false;
		appSetLogout = true;
		if (null != token) {
			sendToken(false);
		}
	}

	/**
	 * 发送设置或者删除请求
	 * 
	 * @param set
	 *            true - 设置 ； false - 删除
	 */
	final void sendToken(boolean set) {
		// Until setLoginInfo supplies a login, sends are silently dropped and nothing is queued
		// for later.
		if (null != myLogin) {
			LoginRequest.TransmitPushToken req = new LoginRequest.TransmitPushToken();
			req.btDeviceId = deviceID;
			req.btTokenId = this.token;
			if (set) {
				req.cmd = (byte) 0;
			} else {
				req.cmd = (byte) 1;
			}
			myLogin.sendRequest(req);
			Log.i(getClass().getName(),
					"token sent. deviceid = "
							+ new String(deviceID) + ", cmd = " + req.cmd);
		}
	}

}
