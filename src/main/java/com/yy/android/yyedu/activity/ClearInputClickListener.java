/*
 * Click handler that starts text entry through openTextInput and then closes the writing
 * activity's upload panel.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class ClearInputClickListener implements View.OnClickListener {

	private final WritingActivity activity;

	ClearInputClickListener(WritingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openTextInput();
		activity.setUploadPanel(false);
	}

}
