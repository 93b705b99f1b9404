/*
 * Updates the apply button after a payment attempt. Code 9000 disables the button while the
 * purchase is confirmed, and any other code re-enables it with retry text.
 */
package com.yy.android.yyedu.coursedetail;

class ShowPayResultRunnable implements Runnable {
	final AlipayPayRunnable payTask;
	final int resultCode;

	ShowPayResultRunnable(AlipayPayRunnable t,int c) {
		payTask = t;
		resultCode = c;
	}

	@Override
	public void run() {
		if (resultCode == 9000) {
			payTask.activity.goApplyButton.setText("支付成功,正在买课...");
			payTask.activity.goApplyButton.setEnabled(false);
		} else {
			payTask.activity.goApplyButton.setText("支付失败请重试...");
			payTask.activity.goApplyButton.setEnabled(true);
		}
	}

}
