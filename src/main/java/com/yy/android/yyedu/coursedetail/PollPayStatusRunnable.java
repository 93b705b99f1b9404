/*
 * Background loop that starts after a payment attempt returned 9000 and queries the order's status
 * every 3 seconds until a final code arrives. Each answer posts a button update to the UI thread.
 * Code 2001 keeps polling, and code 0 reports purchase success, broadcasts it and finishes the
 * activity. Every other code ends the loop, and all except 2005 send the server's message to the
 * handler as a what=2 dialog.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Message;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.bean.Result;
import com.yy.android.yyedu.data.QueryPayRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.EduWebServerUtil;
import com.yy.android.yyedu.service.BroadcastSender;

class PollPayStatusRunnable implements Runnable {
	final AlipayPayRunnable payTask;
	PollPayStatusRunnable(AlipayPayRunnable t) {
		payTask = t;
	}

	@Override
	public void run() {
		boolean finished = false;
		while (!finished) {
			try {
				// The sleep comes first, so the first query happens 3 seconds after start; an
				// interrupt is only logged and the loop continues.
				Thread.sleep(3000);
			} catch (InterruptedException ie) {
				Logger2.logException("CourseApplyConfirmActivity", ie);
			}
			try {
				Result<QueryPayRes> payStatus = EduWebServerUtil.queryOrder(payTask.orderId);
				if (null == payStatus) {
					// A null response sends no update and retries after the next 3-second sleep.
					continue;
				}
				int status = payStatus.getCode();
				String statusMessage = payStatus.getMessage();
				Message updateMessage = new Message();
				updateMessage.what = 2;
				// This is posted for every non-null answer, including 2001, so the button shows
				// retry text while polling goes on.
				payTask.activity.runOnUiThread(new ShowPurchaseResultRunnable(this, status));
				switch (status) {
				case 2001:
					break;
				case 0:
					updateMessage.obj = "购买课程成功";
					payTask.activity.handler.sendMessage(updateMessage);
					BroadcastSender.sendBuyCourseSuccess();
					payTask.activity.runOnUiThread(new FinishAfterPurchaseRunnable(this));
					finished = true;
					break;
				case 2002:
					updateMessage.obj = statusMessage;
					payTask.activity.handler.sendMessage(updateMessage);
					finished = true;
					break;
				case 2003:
					updateMessage.obj = statusMessage;
					payTask.activity.handler.sendMessage(updateMessage);
					finished = true;
					break;
				case 2004:
					updateMessage.obj = statusMessage;
					payTask.activity.handler.sendMessage(updateMessage);
					finished = true;
					break;
				// 2005 ends polling without sending a dialog message.
				case 2005:
					finished = true;
					break;
				case 2009:
					updateMessage.obj = statusMessage;
					payTask.activity.handler.sendMessage(updateMessage);
					finished = true;
					break;
				default:
					updateMessage.obj = statusMessage;
					payTask.activity.handler.sendMessage(updateMessage);
					finished = true;
					break;
				}
			} catch (ApiException apie) {
				// An API failure is logged, finished stays false, and the loop retries after the
				// next sleep.
				Logger2.logException("CourseApplyConfirmActivity", apie);
			}
		}
	}
}
