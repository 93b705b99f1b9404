/*
 * Starting the scan from the intro screen opens the barcode capture activity and finishes the
 * intro, so pressing back from capture does not return to it.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

class ScanIntroStartCaptureListener implements View.OnClickListener {
	final ScanIntroActivity activity;

	ScanIntroStartCaptureListener(ScanIntroActivity mobilePhoneUpActivity) {
		this.activity = mobilePhoneUpActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CaptureActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
