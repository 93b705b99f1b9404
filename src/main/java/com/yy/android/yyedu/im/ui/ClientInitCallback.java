/*
 * Receives the result of IMServer.clientInit and relays it to the activity's uiHandler as a
 * message: what 1 carries the IMConnectInfo as obj, 2 signals a failure code, 3 an exception. The
 * activity is read through the runnable's weak reference, so if it has already been collected the
 * result is dropped.
 */
package com.yy.android.yyedu.im.ui;

import android.os.Message;

import com.yy.android.yyedu.im.protocol.IMServer;
import com.yy.android.yyedu.im.protocol.im.resp.IMConnectInfo;

class ClientInitCallback extends IMServer.ResponseCallbackAdapter {
	final ClientInitRunnable parent;
	
	
	ClientInitCallback(ClientInitRunnable parent){
		this.parent = parent;
	}
	@Override
	public void onSuccess(Object result) {
		handleConnectInfo((IMConnectInfo)result);
	}
	
	public void handleConnectInfo(IMConnectInfo info) {
		super.onSuccess(info);
		// 获取当前页面的对象引用
		ImActivity activity = parent.activityRef.get();
		if (activity != null) {
			Message msg = activity.uiHandler.obtainMessage(1, info);
			activity.uiHandler.sendMessage(msg);	
		}
	}
	
	@Override
	public void onFailed(int retCode) {
		super.onFailed(retCode);
		ImActivity activity = parent.activityRef.get();
		if (activity != null) {
			activity.uiHandler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onError(Exception ex) {
		super.onError(ex);
		ImActivity activity = parent.activityRef.get();
		if (activity != null) {
			activity.uiHandler.sendEmptyMessage(3);
		}
	}
}
