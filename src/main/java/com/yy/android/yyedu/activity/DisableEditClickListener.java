/*
 * Click handler that closes the writing activity's upload panel by calling setUploadPanel(false).
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class DisableEditClickListener implements View.OnClickListener {

	private final WritingActivity activity;

	DisableEditClickListener(WritingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setUploadPanel(false);
	}
}
