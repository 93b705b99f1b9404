/*
 * Finishes the host activity each time its dialog is dismissed, so the activity never stays open
 * without the dialog.
 */
package com.yy.android.yyedu.activity;

import android.content.DialogInterface;

class NoDisplayOnDismissListener implements DialogInterface.OnDismissListener {
	final NoDisplayActivity activity;
	NoDisplayOnDismissListener(NoDisplayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}
}
