/*
 * Dialog button handler that finishes the host activity, whichever button index it receives.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.CommonDialog;

class NoDisplayCloseListener implements CommonDialog.OnButtonClickListener {
	final NoDisplayActivity activity; 
	
	NoDisplayCloseListener(NoDisplayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(CommonDialog dialog, int which) {
		activity.finish();
	}
}
