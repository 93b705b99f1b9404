/*
 * Builds the purchase confirmation dialog for a fetched order and wires its buttons to
 * PayDialogButtonListener. The notice text includes the Base64-decoded nickname in parentheses
 * when one is present, followed by the course name and price.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.course.widget.PayDialog;
import com.yy.android.yyedu.data.OrderInfo;
import com.yy.android.yyedu.util.Base64Utils;
import com.yy.android.yyedu.util.StringUtils2;

class ShowPayDialogRunnable implements Runnable {
	final FetchPayOrderThread fetchThread;
	final OrderInfo orderInfo;
	
	ShowPayDialogRunnable(FetchPayOrderThread f, OrderInfo o) {
		fetchThread = f;
		orderInfo = o;
	}

	@Override
	public void run() {
		PayDialog dialog = new PayDialog(fetchThread.activity);
		StringBuilder sb = new StringBuilder("您");
		if (!StringUtils2.isEmpty(orderInfo.getNick())) {
			// For example, a nick that decodes to Tom gives the text 您(Tom)确认购买以下课程吗?; an empty
			// nick leaves just 您确认购买以下课程吗?.
			String nickDecode = Base64Utils.decodeBase64(orderInfo.getNick());			
			sb.append("(").append(nickDecode).append(")");
		} 
		String noticeText = sb.append("确认购买以下课程吗?").toString();
		dialog.setNoticeTextText(noticeText);

		dialog.setCourseNameString("课程 : " + orderInfo.getClassName());
		dialog.setPrice("￥" + orderInfo.getAmount());
		dialog.setOnButtonClickListener(new PayDialogButtonListener(this));
		// The dialog is always built, but it is shown only while the activity is not destroyed,
		// since the order fetch can finish after the user leaves.
		if (!fetchThread.activity.destroyed) {
			dialog.show();
		}
	}
}
