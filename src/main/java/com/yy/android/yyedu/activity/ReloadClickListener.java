/*
 * Click handler that calls the writing activity's reload().
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	
	private final WritingActivity activity;

	ReloadClickListener(WritingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.reload();
	}
}
