/*
 * UI-thread response to an order request the server rejected with a non-zero code. The server
 * message is shown as a toast and as the apply button label followed by '请重试', and the button is
 * enabled again.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.bean.Result;
import com.yy.android.yyedu.util.UiUtils;

class ShowPayErrorRunnable implements Runnable {
	final FetchPayOrderThread fetchThread;
	final Result orderInfoResult;

	ShowPayErrorRunnable(FetchPayOrderThread f, Result o) {
		fetchThread = f;
		orderInfoResult = o;
	}

	@Override
	public void run() {
		UiUtils.showToast(fetchThread.activity, orderInfoResult.getMessage());
		fetchThread.activity.goApplyButton.setText(orderInfoResult.getMessage() + "请重试");
		fetchThread.activity.goApplyButton.setEnabled(true);
	}

}
