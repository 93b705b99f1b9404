// Stand-in for the Alipay pay task (billing service, not served): answers every pay as cancelled (unpaid) unless a test sets the answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class k {

	private static volatile String answer = "resultStatus={6001};memo={canceled};result={}";

	private final Activity activity;

	public k(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Pays orderInfo; returns "resultStatus={code};memo={..};result={..}".
	 */
	public String a(String orderInfo) {
		return answer;
	}

	/**
	 * Only a test's own call sets another answer, e.g. "resultStatus={9000};memo={};result={}".
	 */
	public static void setAnswerForTest(String result) {
		answer = result;
	}
}
