/*
 * Callbacks the login flow reports to. A request ends with success, an error, a pic code or
 * dynamic token challenge, a dynamic token error, or a report timeout; logout is delivered
 * separately.
 */
package com.yy.android.yyedu.login;

import com.bratevik.outlet.LoginEvent.ETDynamicToken;
import com.bratevik.outlet.LoginEvent.ETDynamicTokenErr;
import com.bratevik.outlet.LoginEvent.ETLogout;
import com.bratevik.outlet.LoginEvent.ETPicCode;
import com.bratevik.outlet.ReportEvent;

import java.io.Serializable;

public interface LoginListener extends Serializable{
	
	/**
	 * 登录成功时调用, rescode 为 200
	 */
	public void onLoginSuccess(int rescode,String ysid, long sid);
	public void onLoginError(int rescode, int udbres);
	public void onDynamicTokenRequired(ETDynamicToken dynamicToken);
	public void onDynamicTokenError(ETDynamicTokenErr dynamicTokenErr);
	public void onLogout(ETLogout logout);
	public void onPicCodeRequired(ETPicCode ev); // 需要图形校验码
	public void onReportTimeout(ReportEvent.ETReportTimeout reportTimeout);

}
