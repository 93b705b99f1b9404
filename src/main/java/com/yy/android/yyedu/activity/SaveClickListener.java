/*
 * Click handler that calls submit(true) on the writing activity; the forced save dialog uses
 * submit(false).
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

	private final WritingActivity activity;

	SaveClickListener(WritingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit(true);
	}

}
