/*
 * Updates the apply button for each order status from the poller. Code 0 marks the purchase done,
 * disables the button and finishes the activity. Any other code, including 2001 while polling
 * continues, shows retry text and enables the button.
 */
package com.yy.android.yyedu.coursedetail;

class ShowPurchaseResultRunnable implements Runnable {
	final PollPayStatusRunnable pollTask;
	final int code;

	ShowPurchaseResultRunnable(PollPayStatusRunnable t, int c) {
		pollTask = t;
		code = c;
	}

	@Override
	public void run() {
		if (code == 0) {
			pollTask.payTask.activity.goApplyButton.setText("购买课程成功");
			pollTask.payTask.activity.goApplyButton.setEnabled(false);
			pollTask.payTask.activity.finish();
		} else {
			pollTask.payTask.activity.goApplyButton.setText("购买课程失败请重试...");
			pollTask.payTask.activity.goApplyButton.setEnabled(true);
		}
	}

}
