/*
 * Posted to the UI thread by the status poller after a successful purchase, to finish the pay
 * confirmation activity.
 */
package com.yy.android.yyedu.coursedetail;

class FinishAfterPurchaseRunnable implements Runnable {
	final PollPayStatusRunnable pollTask;

	FinishAfterPurchaseRunnable(PollPayStatusRunnable t) {
		pollTask = t;
	}

	@Override
	public void run() {
		pollTask.payTask.activity.finish();
	}

}
