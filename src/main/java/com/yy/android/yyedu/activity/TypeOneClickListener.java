/*
 * Click handler that passes source 1 to chooseImageSource and then closes the writing activity's
 * upload panel.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class TypeOneClickListener implements View.OnClickListener {

	private final WritingActivity activity;

	TypeOneClickListener(WritingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chooseImageSource(1);
		activity.setUploadPanel(false);
	}
}
