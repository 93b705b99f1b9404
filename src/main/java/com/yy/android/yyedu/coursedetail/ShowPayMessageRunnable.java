/*
 * UI-thread response to a failed order request: restores the apply button to '去支付', enables it,
 * then shows the given message as a toast.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.util.UiUtils;

class ShowPayMessageRunnable implements Runnable {
	final FetchPayOrderThread fetchThread;
	final String message;
	ShowPayMessageRunnable(FetchPayOrderThread f, String m) {
		fetchThread = f;
		message = m;
	}

	@Override
	public void run() {
		fetchThread.activity.goApplyButton.setText("去支付");
		fetchThread.activity.goApplyButton.setEnabled(true);
		UiUtils.showToast(fetchThread.activity, message);
	}

}
