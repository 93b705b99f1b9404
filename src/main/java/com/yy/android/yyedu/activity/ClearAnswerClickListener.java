/*
 * Click handler that calls openTextInput on the writing activity and then hides its upload panel.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class ClearAnswerClickListener implements View.OnClickListener {

	private final WritingActivity activity;

	ClearAnswerClickListener(WritingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openTextInput();
		activity.setUploadPanel(false);
	}
}
