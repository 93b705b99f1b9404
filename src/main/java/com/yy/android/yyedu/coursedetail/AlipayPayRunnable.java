/*
 * Runs one payment attempt off the UI thread. It passes the order's pay string to the payment
 * object and turns the returned string into a numeric code through the activity. It then posts a
 * button update to the UI thread, and for code 9000 it starts a status-polling thread. Every
 * outcome also sends a what=1 toast message to the activity's handler.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Message;

import com.alipay.sdk.app.k;
import com.yy.android.educommon.log.Logger2;

class AlipayPayRunnable implements Runnable {
	final String payInfo;
	final String orderId;
	final CourseApplyConfirmActivity activity;

	AlipayPayRunnable(CourseApplyConfirmActivity a, String p, String o) {
		activity = a;
		payInfo = p;
		orderId = o;
	}

	@Override
	public void run() {
		// 构造支付宝支付对象
		k alipay = new k(activity);
		// 调用支付接口
		String result = alipay.a(payInfo);
		Logger2.logMessage("CourseApplyConfirmActivity", "alipay result : " + result);

		String msg = result;
		int resultCode = activity.parseResultCode(result);
		// The button update is posted before the switch, and ShowPayResultRunnable only tells 9000
		// apart from every other code.
		activity.runOnUiThread(new ShowPayResultRunnable(this, resultCode));
		switch (resultCode) {
		case -1:
			msg = "获取支付结果失败";
			break;

		case 9000:
			msg = "支付成功";
			// Polling gets its own thread because PollPayStatusRunnable sleeps and makes network
			// calls in a loop.
			new Thread(new PollPayStatusRunnable(this)).start();
			break;

		case 8000:
			msg = "订单处理中...";
			break;

		case 4000:
			msg = "订单支付失败";
			break;

		case 6001:
			msg = "支付已取消";
			break;

		case 6002:
			msg = "支付失败:网络错误";
			break;

		// A code with no case leaves msg as the raw result string, so the toast shows that string.
		default:
			break;
		}

		Message message = new Message();
		message.what = 1;
		message.obj = msg;
		// what=1 makes CourseApplyHandler show msg as a short toast.
		activity.handler.sendMessage(message);
	}

}
