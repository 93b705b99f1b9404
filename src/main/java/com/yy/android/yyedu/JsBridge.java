/*
 * Exposes four methods to page JavaScript through @JavascriptInterface. Three of them parse their
 * JSON argument into a data object and act on the activity: starting a payment, reacting to a pay
 * result, or entering a channel. getTicket instead fetches a token and hands it to a
 * TicketCallbackTask. An IOException from parsing is logged and swallowed, so the page gets no
 * error back.
 */
package com.yy.android.yyedu;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.data.EnterChannel;
import com.yy.android.yyedu.data.OnPayResult;
import com.yy.android.yyedu.data.Pay;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.YYSdkManager;

import java.io.IOException;

public class JsBridge {

	final WebCourseDetailActivity activity;

	public JsBridge(WebCourseDetailActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void pay(String string) {
		LogUtils.info(this, "json string: %s ", string);
		try {
			Pay pay = JsonUtils.fromJson(string, Pay.class);
			LogUtils.warn(this, String.valueOf(pay));
			// A null parse result skips the payment without logging anything beyond the warning
			// above.
			if (pay != null) {
				activity.startAlipayPay(pay.getOrderId(), pay.getPayUrl());
			}
		} catch (IOException e) {
			LogUtils.logException(this, e);
		}
	}

	@JavascriptInterface
	public void onPayResult(String string) {
		LogUtils.info(this, "onPayResult json string: %s ", string);
		try {
			OnPayResult pay = JsonUtils.fromJson(string, OnPayResult.class);
			if (pay != null) {
				LogUtils.info(this, "onPayResult res: %d ", pay.getRes());
				// Only res 99 does anything, starting the login flow for the activity; every other
				// value is logged and dropped.
				switch (pay.getRes()) {
					case 99:
						LoginController.getInstance().loginForResult(activity);
						break;
				}
			}
		} catch (IOException e) {
			LogUtils.logException(this, e);
		}
	}

	@JavascriptInterface
	public void enterChannel(String string) {
		LogUtils.info(this, "enterChannel json string: %s ", string);
		// Null or empty input is skipped before parsing, unlike pay and onPayResult, which hand it
		// straight to fromJson.
		if (!TextUtils.isEmpty(string)) {
			try {
				EnterChannel enterChannel = JsonUtils.fromJson(string,
						EnterChannel.class);
				if (enterChannel != null) {
					ChannelActivity.enterClass(activity, (int) enterChannel.getSid(),
							(int) enterChannel.getSubsid(),
							enterChannel.getStartTime(),
							enterChannel.getEndTime(),
							enterChannel.getCourseName(), "");
				}
			} catch (IOException e) {
				LogUtils.logException(this, e);
			}
		}
	}

	@JavascriptInterface
	public void getTicket(String functionName) {
		String token = YYSdkManager.fetchToken();
		// JavascriptInterface methods are called on a WebView background thread, not the UI
		// thread, so the callback is posted with runOnUiThread.
		activity.runOnUiThread(new TicketCallbackTask(this, functionName, token));
	}

}
