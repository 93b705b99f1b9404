/*
 * The intro screen's left title-bar button acts like the start button: it opens the barcode
 * capture activity and finishes the intro instead of simply going back.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;
import com.yy.android.yyedu.widget.TitleBar;

class ScanIntroTitleBarListener implements TitleBar.OnLeftClickListener {
	final ScanIntroActivity activity;

	ScanIntroTitleBarListener(ScanIntroActivity scanChannelIntroActivity) {
		this.activity = scanChannelIntroActivity;
	}

	@Override
	public void onLeftClick(View v, TitleBar titleBar) {
		Intent intent = new Intent(activity, CaptureActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
