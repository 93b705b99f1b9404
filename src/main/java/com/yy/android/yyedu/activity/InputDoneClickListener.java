/*
 * Click handler on the text input screen that forwards the tap to the activity's commit().
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class InputDoneClickListener implements View.OnClickListener {

	private final WritingInputActivity activity;

	InputDoneClickListener(WritingInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.commit();
	}

}
