package com.yy.android.yyedu.coursedetail;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.bean.Result;
import com.yy.android.yyedu.data.OrderInfo;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.EduWebServerUtil;

/**
 * Creates the pay order off the UI thread. It then routes the outcome to the UI: an error toast,
 * the confirm dialog, or a generic failure.
 */
class FetchPayOrderThread extends Thread {

	final long courseId;
	final long lessonId;
	final int payType;
	final CourseApplyConfirmActivity activity;
	
	FetchPayOrderThread(CourseApplyConfirmActivity a, long c, long l, int p) {
		activity = a;
		courseId = c;
		lessonId = l;
		payType = p;
	}

	@Override
	public void run() {
		try {
			Result<OrderInfo> orderInfoResult = EduWebServerUtil
					.createOrder(courseId, lessonId, payType);
			// A null result is logged, and a generic failure message is posted to the UI.
			if (null == orderInfoResult) {
				Logger2.logError("CourseApplyConfirmActivity",
						"getPayOrderInfo error! orderInfoResult = null");
				activity.runOnUiThread(new ShowPayMessageRunnable(this, "支付接口异常，请稍后再试"));
				return;
			}
			// Any nonzero code is treated as a server-side error, and its message is shown.
			if (orderInfoResult.getCode() != 0) {// 接口返回错误
				activity.runOnUiThread(new ShowPayErrorRunnable(this, orderInfoResult));
				return;
			}

			final OrderInfo orderInfo = orderInfoResult.getResult();
			// A success code with no order body is handled like a null result: it is logged, and
			// a generic failure message is posted to the UI.
			if (null == orderInfo) {
				Logger2.logError("CourseApplyConfirmActivity",
						"getPayOrderInfo error! orderInfo = null");
				activity.runOnUiThread(new ShowPayMessageRunnable(this, "支付接口异常，请稍后再试"));
				return;
			}
			activity.handler.post(new ShowPayDialogRunnable(this, orderInfo));
		} catch (ApiException apie) {
			Logger2.logException("CourseApplyConfirmActivity", apie);
			// ShowPayMessageRunnable re-enables the pay button along with the toast.
			activity.runOnUiThread(new ShowPayMessageRunnable(this, "支付接口异常，请稍后再试"));
		}
	}
}
