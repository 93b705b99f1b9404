/*
 * Click handler that passes source 2 to chooseImageSource and then closes the writing activity's
 * upload panel.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class TypeTwoClickListener implements View.OnClickListener {

	private final WritingActivity activity;

	TypeTwoClickListener(WritingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.chooseImageSource(2);
		activity.setUploadPanel(false);
	}
}
