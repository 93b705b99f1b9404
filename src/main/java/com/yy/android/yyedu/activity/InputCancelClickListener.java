/*
 * Click handler on the text input screen that forwards the tap to the activity's cancel().
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class InputCancelClickListener implements View.OnClickListener {

	private final WritingInputActivity activity;

	InputCancelClickListener(WritingInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancel();
	}

}
