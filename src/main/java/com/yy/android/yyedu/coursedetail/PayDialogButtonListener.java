/*
 * Handles the two buttons of the order confirmation dialog. The left button starts payment with
 * the fetched order's id and pay URL. The right button restores the apply button to '去支付' and
 * re-enables it.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

import com.yy.android.yyedu.course.widget.PayDialog;

class PayDialogButtonListener implements PayDialog.OnButtonClickListener {
	final ShowPayDialogRunnable dialogTask;

	PayDialogButtonListener(ShowPayDialogRunnable t) {
		dialogTask = t;
	}

	@Override
	public void onLeftButtonClick(View v) {
		dialogTask.fetchThread.activity.startPayThread(dialogTask.orderInfo.getOrderId(),
				dialogTask.orderInfo.getPayUrl());
	}

	@Override
	public void onRightButtonClick(View v) {
		dialogTask.fetchThread.activity.goApplyButton.setText("去支付");
		dialogTask.fetchThread.activity.goApplyButton.setEnabled(true);
	}

}
