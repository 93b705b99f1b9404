/*
 * Takes the string returned by a(payUrl), has the activity parse it into a result code and pass
 * that code to notifyPayResult, then maps known codes to status text and posts it to the
 * activity's messageHandler as message 1. Only code 9000 also starts a PayQueryTask on its own
 * thread.
 */
package com.yy.android.yyedu;

import android.os.Message;

import com.alipay.sdk.app.k;
import com.yy.android.yyedu.util.LogUtils;

class AlipayTask implements Runnable {

	final WebCourseDetailActivity activity;
	final String payUrl;
	final String orderId;

	AlipayTask(WebCourseDetailActivity activity, String payUrl, String orderId) {
		this.activity = activity;
		this.payUrl = payUrl;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		k alipay = new k(activity);
		String result = alipay.a(payUrl);
		LogUtils.info("", "alipay result : " + result);
		int resultCode = activity.parseResultCode(result);
		activity.notifyPayResult(1, resultCode);

		// Codes not listed below leave result as the raw returned string, which is then posted as
		// is.
		switch (resultCode) {
		case 9000:
			result = "支付成功";
			new Thread(new PayQueryTask(this)).start();
			break;
		case 8000:
			result = "订单处理中...";
			break;
		case 4000:
			result = "订单支付失败";
			break;
		case 6001:
			result = "支付已取消";
			break;
		case 6002:
			result = "支付失败:网络错误";
			break;
		case -1:
			result = "获取支付结果失败";
			break;
		}
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.messageHandler.sendMessage(msg);
	}

}
