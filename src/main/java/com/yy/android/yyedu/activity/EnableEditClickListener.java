/*
 * Click handler that opens the writing activity's upload panel by calling setUploadPanel(true).
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class EnableEditClickListener implements View.OnClickListener {

	private final WritingActivity activity;

	EnableEditClickListener(WritingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setUploadPanel(true);
	}
}
