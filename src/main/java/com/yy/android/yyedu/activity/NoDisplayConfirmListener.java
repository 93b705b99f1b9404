/*
 * Dialog button handler that dismisses the dialog first and then finishes the host activity, for
 * any button index.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.CommonDialog;

class NoDisplayConfirmListener implements CommonDialog.OnButtonClickListener {
	final NoDisplayActivity activity;
	
	NoDisplayConfirmListener(NoDisplayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(CommonDialog dialog, int which) {
        dialog.dismiss();
        activity.finish();
	}
}
